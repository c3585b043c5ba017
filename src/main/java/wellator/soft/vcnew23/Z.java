/*
 * Holds public static string constants and no logic; several are long opaque values, and none is
 * computed here.
 */
package wellator.soft.vcnew23;

public class Z {
	public static String A 		= "LICOFINDIADECODECOOKIES";
	/**
	 * D1 and D2 are each 64 characters long: every ASCII letter and digit once, plus two
	 * punctuation characters, in two different orders.
	 */
	public static String D1 	= "cdefghijklmnopqrstuvwxPQRSTUVWXYZyzABCDEFGHIJKLMNOab9684213570|:";
	public static String D2 	= "ghijklmnopq89abcdef:.rstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ01234567";
	public static String G 			= "EDB";
	public static String K 			= "26kozQaKwRuNJ24t";

	public static String LK= "npM7xx/y06an7n9vdvLP1/Vz9Zrv0DcrKGWiAM0VD7S9AmKY3ljO9+JzRa77NYWdUJezRt6cChJuvgNvP/75kGa+u5ebZEOil9wO2UrjXx3qFiwCxG/3Oaw4AgzY+gpbrp6f/P+1IEfNpA3/c3m4/JHEEQBkt+OmiS/Er7fCWR0=";
	
	public static String PK="Rl+ULFmVwFFVUZ/VdONDbSJFMzp3YYJl+VhpmV4V/laopnWWVlclxmRTFmbCFmVVlEMlhFaPlVMKxkTwYVbjhl/RXVVMa+JlUqJEcWZEbFNmVCpHVspFeORkQJZFbOllV5hTeXpmVGF2Vw/NTVyQWbWp3ayNmeGVnUXB3STBzdwQFWapmUyAjdWBDcSNVVSJUVVZ0Q=";
	
	public static String SK="UVFbIp1axIUTFRGRVN/jRIVFMslWTwIlU+SVlSCVlVWJUUUJFSUtmR/FFFMKBXVVR3QaFjRFd1VkZnTsZ1MX12Zx80VO90YXBjMU5WU0wkeW+ZUTy4UahhVQ1MWR/5UTVHplTPVEdClFMFZnUsBXWk12dy8ERo1WTYJUWlxmTyZ1R0/JlYrRnUjpnRDVGbVZXVUpkTN=";
}
