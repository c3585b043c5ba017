/*
 * Holds one list row of up to forty string values plus a flag and a status string. The constructor
 * fills the values by position from an array, and each value can then be read or replaced through
 * its own getter and setter. Act_Audio's adapter reads the first three values of each row: Val1 is
 * the title, Val2 is a stored file name that doubles as a download link, and Val3 is a length
 * text. No method links the values to each other, so the caller's array order alone decides what
 * each index means.
 */
package wellator.soft.vcnew23;

/**
 * No equals or hashCode is defined, so two rows with identical values are still distinct objects
 * in a list.
 */
public class ABC_ListView_Temp_Items {
	

		/**
		 * Starts false, and the constructor sets it false again, so only setCBB1 can turn it on.
		 */
		boolean CBB1=false;
		
		/**
		 * Val1 to Val40 map to array indexes 0 to 39, and any value not supplied stays null rather
		 * than empty. The constructor replaces Valstatus's initial null with an empty string, so
		 * it holds a non-null value until setValstatus is called.
		 */
		String 	Valstatus=null,
				Val1=null,
				Val2=null,
				Val3=null,
				Val4=null,
				Val5=null,
				Val6=null,
				Val7=null,
				Val8=null,
				Val9=null,
				Val10=null,
				Val11=null,
				Val12=null,
				Val13=null,
				Val14=null,
				Val15=null,
				Val16=null,
				Val17=null,
				Val18=null,
				Val19=null,
				Val20=null,
				Val21=null,
				Val22=null,
				Val23=null,
				Val24=null,
				Val25=null,
				Val26=null,
				Val27=null,
				Val28=null,
				Val29=null,
				Val30=null,
				Val31=null,
				Val32=null,
				Val33=null,
				Val34=null,
				Val35=null,
				Val36=null,
				Val37=null,
				Val38=null,
				Val39=null,
				Val40=null;

		
     /**
      * Copies Tempdata into the fields one element at a time, each step guarded by a length check,
      * so a short array fills only a prefix. For example, a three-element array sets Val1 to Val3
      * and leaves Val4 to Val40 null. A null array throws NullPointerException at the first check,
      * and null elements are copied as null. The fields hold the array's strings, not the array,
      * so later writes to its slots do not reach the row.
      */
     public 		ABC_ListView_Temp_Items(String[] Tempdata){

    	 // The forty checks are independent rather than nested, so all of them run even for an
    	 // empty array, which assigns nothing.
    	 if(Tempdata.length>=1)
    	 Val1=Tempdata[0];
    	 
    	 if(Tempdata.length>=2)
    	 Val2=Tempdata[1];
    	 
    	 if(Tempdata.length>=3)
    	 Val3=Tempdata[2];
    	 
    	 if(Tempdata.length>=4)
    	 Val4=Tempdata[3];
    	 
    	 if(Tempdata.length>=5)
    	 Val5=Tempdata[4];
    	 
    	 if(Tempdata.length>=6)
    	 Val6=Tempdata[5];
    	 
    	 if(Tempdata.length>=7)
    	 Val7=Tempdata[6];
    	 
    	 if(Tempdata.length>=8)
    	 Val8=Tempdata[7];
    	 
    	 if(Tempdata.length>=9)
    	 Val9=Tempdata[8];
    	 
    	 if(Tempdata.length>=10)
    	 Val10=Tempdata[9];
    	 
    	 if(Tempdata.length>=11)
    	 Val11=Tempdata[10];
    	 
    	 if(Tempdata.length>=12)
    	 Val12=Tempdata[11];
    	 
    	 if(Tempdata.length>=13)
    	 Val13=Tempdata[12];
    	 
    	 if(Tempdata.length>=14)
    	 Val14=Tempdata[13];
    	 
    	 if(Tempdata.length>=15)
    	 Val15=Tempdata[14];
    	 
    	 
    	 if(Tempdata.length>=16)
    	 Val16=Tempdata[15];
    	 
    	 if(Tempdata.length>=17)
    	 Val17=Tempdata[16];
    	 
    	 
    	 if(Tempdata.length>=18)
    	 Val18=Tempdata[17];
    	 
    	 if(Tempdata.length>=19)
    	 Val19=Tempdata[18];
    	 
    	 if(Tempdata.length>=20)
    	 Val20=Tempdata[19];
    	 
    	 
    	 if(Tempdata.length>=21)
    	 Val21=Tempdata[20];
    	 
    	 if(Tempdata.length>=22)
    	 Val22=Tempdata[21];
    	 
    	 if(Tempdata.length>=23)
    	 Val23=Tempdata[22];
    	
    	 if(Tempdata.length>=24)
    	 Val24=Tempdata[23];
    	 
    	 if(Tempdata.length>=25)
    	 Val25=Tempdata[24];
    	 
    	 if(Tempdata.length>=26)
    	 Val26=Tempdata[25];
    	 
    	 if(Tempdata.length>=27)
    	 Val27=Tempdata[26];
    	 
    	 if(Tempdata.length>=28)
    	 Val28=Tempdata[27];
    	 
    	 if(Tempdata.length>=29)
    	 Val29=Tempdata[28];
    	 
    	 if(Tempdata.length>=30)
    	 Val30=Tempdata[29];
    	 
    	 if(Tempdata.length>=31)
    	 Val31=Tempdata[30];
    	 
    	 if(Tempdata.length>=32)
    	 Val32=Tempdata[31];
    	 
    	 if(Tempdata.length>=33)
    	 Val33=Tempdata[32];
    	 
    	 if(Tempdata.length>=34)
    	 Val34=Tempdata[33];
    	 
    	 if(Tempdata.length>=35)
    	 Val35=Tempdata[34];
    	 
    	 if(Tempdata.length>=36)
    	 Val36=Tempdata[35];
    	 
    	 if(Tempdata.length>=37)
    	 Val37=Tempdata[36];
    	 
    	 if(Tempdata.length>=38)
    	 Val38=Tempdata[37];
    	 
    	 if(Tempdata.length>=39)
    	 Val39=Tempdata[38];
    	 
    	 // Index 39 is the last slot read; a 45-element array still fills exactly forty fields and
    	 // the extra five are ignored.
    	 if(Tempdata.length>=40)
    	 Val40=Tempdata[39];
    	 
    	 // Runs after the copy, so every new row starts unselected with an empty status whatever
    	 // the array held.
    	 CBB1=false;
			Valstatus="";
    	 
     }
		
		
		/** Getters */		
		  public boolean  getCBB(){
				// The getter is named getCBB while the setter is setCBB1; callers pair these two.
				return CBB1;
				}
		 public String  getVal1(){
					// Act_Audio shows this value as the row's title and as the first line of the
					// chosen audio's label.
					return Val1;
					}
		 public String  getVal2(){
						// Act_Audio uses this both as the file name looked up in its private audio
						// directory and as the audio_url it posts for a download.
						return Val2;
						}
		 public String  getVal3(){
					   	// Act_Audio shows this as the length text and appends it after a newline
					   	// to the chosen audio's label.
					   	return Val3;
					   	}
		 public String  getVal4(){
						return Val4;
						}
		 public String  getVal5(){
						return Val5;
						} 
		 public String  getVal6(){
						return Val6;
						}
		 public String  getVal7(){
						return  Val7;
						} 
		 public String  getVal8(){
						return  Val8;
						}	
		 public String  getVal9(){
					   	return  Val9;
					   	}
		 public String  getVal10(){
						return  Val10;
						}	
		 public String  getVal11(){
						return  Val11;
						} 
		 public String  getVal12(){
						return  Val12;
						} 
		 public String  getVal13(){
						return  Val13;
						} 
		 public String  getVal14(){
						return  Val14;
						} 
		 public String  getVal15(){
					   	return  Val15;
					   	} 
		 public String  getVal16(){
						return  Val16;
						} 
		 public String  getVal17(){
						return  Val17;
						} 
		 public String  getVal18(){
						return  Val18;
						} 
		 public String  getVal19(){
						return  Val19;
						} 
		 public String  getVal20(){
					   	return  Val20;
					   	} 
		 public String  getVal21(){
						return  Val21;
						} 
		 public String  getVal22(){
						return  Val22;
						} 
		 		 public String  getVal23(){
					   	return  Val23;
					   	} 
		 public String  getVal24(){
						return  Val24;
						} 
		 public String  getVal25(){
						return  Val25;
						} 
		 public String  getVal26(){
						return  Val26;
						} 
		 public String  getVal27(){
					   	return  Val27;
					   	} 
		 public String  getVal28(){
						return  Val28;
						} 
		 public String  getVal29(){
						return  Val29;
						}
		 
		 public String  getVal30(){
		    	 return  Val30;
		    	 }
		 public String  getVal31(){
			    	 return  Val31;
			    	 }
		 public String  getVal32(){
			    	 return  Val32;
			    	 }
		 public String  getVal33(){
			    	 return  Val33;
			    	 }
		 public String  getVal34(){
			    	 return  Val34;
			    	 }
		 public String  getVal35(){
			    	 return  Val35;
			    	 }
		 public String  getVal36(){
			    	 return  Val36;
			    	 }
		 public String  getVal37(){
			    	 return  Val37;
			    	 }
		 public String  getVal38(){
			    	 return  Val38;
			    	 }
		 public String  getVal39(){
			    	 return  Val39;
			    	 }
		 public String  getVal40(){
			    	 // Returns null for any row built from fewer than forty values unless setVal40
			    	 // was called.
			    	 return  Val40;
			    	 }
		 
		 public String  getValstatus(){
		    	 // Holds an empty string right after construction until setValstatus changes it.
		    	 return  Valstatus;
		    	 }
		 
		 /** Setters */	
		 
		 public void setCBB1(boolean CBB1) {
				// The only way to set the flag to true; nothing in this class clears it
				// afterwards.
				this.CBB1 =CBB1;
			}
		 
		 public void setValstatus(String Valstatus) {
		    	 // Accepts null, which makes getValstatus return null again.
		    	 this.Valstatus=Valstatus;
		    	 }
		 
		 public void setVal1(String Val1) {
			// Only stores the value; a list already showing this row is not notified and keeps its
			// old text until it binds the row again.
			this.Val1 = Val1;
		}
		 public void setVal2(String Val2) {
				// A new Val2 changes which stored file Act_Audio checks for, plays and downloads
				// for this row.
				this.Val2 = Val2;
			}
		 public void setVal3(String Val3) {
				this.Val3 = Val3;
			}
		 public void setVal4(String Val4) {
				this.Val4 = Val4;
			}
		 public void setVal5(String Val5) {
				this.Val5 = Val5;
			}
		 public void setVal6(String Val6) {
				this.Val6 = Val6;
			}
		 public void setVal7(String Val7) {
				this.Val7 = Val7;
			}
		 public void setVal8(String Val8) {
				this.Val8 = Val8;
			}
		 public void setVal9(String Val9) {
				this.Val9 = Val9;
			}
		 public void setVal10(String Val10) {
				this.Val10 = Val10;
			}
		 public void setVal11(String Val11) {
		    	 this.Val11 = Val11;
		    	 }
		 public void setVal12(String Val12) {
		    	 this.Val12 = Val12;
		    	 }
		 public void setVal13(String Val13) {
		    	 this.Val13 = Val13;
		    	 }
		 public void setVal14(String Val14) {
		    	 this.Val14 = Val14;
		    	 }
		 public void setVal15(String Val15) {
		    	 this.Val15 = Val15;
		    	 }
		 public void setVal16(String Val16) {
		    	 this.Val16 = Val16;
		    	 }
		 public void setVal17(String Val17) {
		    	 this.Val17 = Val17;
		    	 }
		 public void setVal18(String Val18) {
		    	 this.Val18 = Val18;
		    	 }
		 public void setVal19(String Val19) {
		    	 this.Val19 = Val19;
		    	 }
		 public void setVal20(String Val20) {
		    	 this.Val20 = Val20;
		    	 }
		    
		    public void setVal21(String Val21) {
		    	 this.Val21 = Val21;
		    	 }
		    
		    public void setVal22(String Val22) {
		    	 this.Val22 = Val22;
		    	 }
		    public void setVal23(String Val23) {
		    	 this.Val23 = Val23;
		    	 }
		    public void setVal24(String Val24) {
		    	 this.Val24 = Val24;
		    	 }
		    public void setVal25(String Val25) {
		    	 this.Val25 = Val25;
		    	 }
		    public void setVal26(String Val26) {
		    	 this.Val26 = Val26;
		    	 }
		    public void setVal27(String Val27) {
		    	 this.Val27 = Val27;
		    	 }
		    public void setVal28(String Val28) {
		    	 this.Val28 = Val28;
		    	 }
		    public void setVal29(String Val29) {
		    	 this.Val29= Val29;
		    	 }
		    
		    
		    public void setVal30(String Val30) {
		    	 this.Val30= Val30;
		    	 }
		    public void setVal31(String Val31) {
		    	 this.Val31= Val31;
		    	 }
		    public void setVal32(String Val32) {
		    	 this.Val32= Val32;
		    	 }
		    public void setVal33(String Val33) {
		    	 this.Val33= Val33;
		    	 }
		    public void setVal34(String Val34) {
		    	 this.Val34= Val34;
		    	 }
		    public void setVal35(String Val35) {
		    	 this.Val35= Val35;
		    	 }
		    public void setVal36(String Val36) {
		    	 this.Val36= Val36;
		    	 }
		    public void setVal37(String Val37) {
		    	 this.Val37= Val37;
		    	 }
		    public void setVal38(String Val38) {
		    	 this.Val38= Val38;
		    	 }
		    public void setVal39(String Val39) {
		    	 this.Val39= Val39;
		    	 }
		    public void setVal40(String Val40) {
		    	 // Like every setter here, it stores without checks and leaves the other
		    	 // thirty-nine values untouched.
		    	 this.Val40= Val40;
		    	 }
}
