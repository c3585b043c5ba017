/*
 * Computes a policy's maturity value as a double from its numeric product code, policy number, sum
 * assured, terms and premiums, and returns 0 when no formula applies or anything throws.
 * maturitycalc maps the code to a table key. Keyed products build a result from bonus rates in the
 * string tables nb25000, nb50000 and nb50001, with nb0 as the fallback, read through NewBonusRate
 * and DFirst. The years they may use are bounded by DFirst_min and DFirst_max, which read
 * UPDA.minmax. Unkeyed codes skip the tables and use fixed per-code formulas. FBonus and LOYALTY
 * supply extra per-thousand amounts and round rounds some results. The static Rate and xage are
 * read as inputs and each call overwrites the static Amount and LAStr, so all callers share these
 * four values.
 */
package wellator.soft.vcnew23.A_A;

import android.util.Log;

import wellator.soft.vcnew23.UPDA;
import wellator.soft.vcnew23.X;

/**
 * Every member is static, so the class is used without instances and its four mutable fields are
 * common to every caller and every call.
 */
public class UPdate {
    /**
     * Shared base sum. Each maturitycalc call first sets it to the sum assured and may then scale
     * it by product: to 40% for the MB key, to 0 for the JS key and code 159, and to 60% or 40%
     * for code 196. After a call it holds that scaled value rather than the input. The bonus steps
     * read it before any scaling.
     */
    public static double Amount;
    /**
     * Age held as text and read only by code 179. Integer values of 18 or more let the yearly
     * charge apply. The default "0" gives no charge. Text that is not an integer makes parseInt
     * throw, and maturitycalc's catch then returns 0 for the whole call.
     */
    public static String xage = "0";


    /**
     * Status text. Every maturitycalc call sets it to "Not Applicable" first. It changes to "Not
     * Declared" only when an unkeyed code has no formula, which includes code 179 with a term
     * other than 12, 16 or 20. Every other outcome leaves "Not Applicable", including caught
     * exceptions and keyed results of 0.
     */
    public static String LAStr = "";

    /**
     * Per-thousand rate that this class reads but never assigns. When it is non-zero it replaces a
     * non-zero table rate and a non-zero First_Rate. Codes 162, 167, 169, 179, 185, 186, 807, 812
     * and 818 and the JB1 key multiply by it directly, so their results follow whatever value it
     * holds when the call starts.
     */
    public static double Rate;
    /**
     * Returns the maturity value for one policy. ProdCode must be integer text. For keyed products
     * PolicyNo needs at least eight characters: characters 2 to 3 are read as a two-digit number
     * that picks the lookup style and the year count, and characters 4 to 7 are read as the start
     * year. PMOD is compared as exact text such as "Yearly". Any exception inside is caught and
     * gives 0, whether it comes from bad text, a short policy number or a table cell that does not
     * parse.
     */
    public static double maturitycalc(String PolicyNo, String ProdCode, double Sumassured,
                                      long PPTM, long PPT, String PMOD, double FirstPrem, int Yr, double final_old_prem, double rencalc) {
        try {
            // PRDT is the table key chosen by the switch. It stays empty for codes handled by the
            // per-code formulas.
            String PRDT = "";
            double rate = 0;
            // Amount starts equal to the sum assured. Every bonus below is computed from this
            // unscaled value, and the per-product scaling further down changes it only afterwards.
            Amount = Sumassured;
            // Y becomes the number of bonus years and PPTC the term that caps it. Yr_First and
            // Yr_Last bound the years the tables may be read for.
            long PPTC = 0, Yr_First = 0, Yr_Last = 0, Y = 0;
            double First_Rate = 0, IMTC5 = 0, IMTC15 = 0;
            double rate3 = 0, bllbns = 0, rate8 = 0, jaTotal = 0, tempval = 0, roundedAdd = 0;
            int i;
            // This is set before the switch, so any early return or caught exception leaves this
            // text in place.
            LAStr = "Not Applicable";
            // Maps the numeric product code to the key that names rows in the rate tables and in
            // UPDA.minmax. Several codes share a key: 14, 41, 90, 91, 102, 103 and 814 all become
            // EN. Codes not listed get an empty key and go to the per-code formulas in the else
            // branch. Text that is not an integer throws here, and the call returns 0.
            switch (Integer.parseInt(ProdCode)) {
                case 2:
                case 5:
                    PRDT = "WL";
                    break;
                case 14:
                case 41:
                case 90:
                case 91:
                case 102:
                case 103:
                case 814:
                    PRDT = "EN";
                    break;
                case 48:
                case 88:
                case 89:
                case 817:
                    PRDT = "JMJS";
                    break;
                case 75:
                case 93:
                case 820:
                case 821:
                    PRDT = "MB";
                    break;
                case 106:
                case 107:
                case 108:
                    PRDT = "JS";
                    break;
                case 133:
                    PRDT = "JMTC";
                    break;
                case 147:
                    PRDT = "JSRK";
                    break;
                case 148:
                    PRDT = "JD";
                    break;
                case 149:
                case 815:
                    PRDT = "JA";
                    break;
                case 168:
                    PRDT = "JANU";
                    break;
                case 184:
                    PRDT = "CC";
                    break;
                case 185:
                    PRDT = "CF";
                    break;
                case 192:
                    PRDT = "JB1";
                    break;
                default:
                    PRDT = "";
                    break;
            }
            // Code 5 replaces the passed PPT with 80 minus PPTM before any lookup uses it, so PPTM
            // 30 gives a term of 50. The test compares text, so "05" keeps its PPT even though the
            // switch still maps it to WL.
            if (ProdCode.equals("5")) {
                PPT = 80 - PPTM;
            }
            // Keyed products take their bonuses from the tables. Unkeyed codes skip every table
            // lookup and never read PolicyNo, so a short policy number is harmless for them.
            if (!PRDT.equals("")) {
                // Yr_First holds the DFirst_min result, the first year listed for this key in
                // UPDA.minmax. Policies starting before it get 0.
                Yr_First = DFirst_min(Sumassured, PRDT);
                // Characters 4 to 7 of the policy number give the start year, for example 2005. It
                // feeds both the start-year rate lookup and the bonus-year count below.
                long startYear = Integer.parseInt(PolicyNo.substring(4, 8));
                // Debug output of the start year against the first table year. It does not affect
                // the result.
                Log.d("LLLL676", startYear + "|" + Yr_First);
                // A start year before Yr_First returns 0 at once through the matching else. If
                // UPDA.minmax has no row for the key, Yr_First is 0 and every start year passes.
                if (startYear >= Yr_First) {
                    // Reads the rate for the start year itself, and the lookup style depends on
                    // characters 2 to 3 of the policy number. Take an EN policy starting in 2005
                    // with PPT 20 and sum 100000. The lower style returns 258 from the nb0 row for
                    // terms 16 to 20. The higher style returns 0, because that row's column 6 is
                    // non-zero.
                    rate = NewBonusRate(PolicyNo, PRDT, PPT, Amount);

                    // Debug output of the sum, the rate and the key.
                    Log.d("LLLL676", Amount + "|" + rate + "|" + PRDT);

                    // The override applies only when the tables already gave a non-zero rate. A 0
                    // from the tables stays 0 whatever Rate holds.
                    if (rate != 0) {
                        if (UPdate.Rate != 0) {
                            rate = UPdate.Rate;
                        }
                    }
                    // Yr_Last holds the DFirst_max result, the latest year for this key. It is the
                    // year the per-year bonus rate is read for and the end point of the year
                    // count.
                    Yr_Last = DFirst_max(Sumassured, PRDT);
                    // For the WL key the cap PPTC is 80 when PPTM is 0 and PPT otherwise. The
                    // other keys the switch produces use PPT, so for them PPTC equals the term
                    // that was passed in or derived for code 5.
                    if (PRDT.equals("WL") && PPTM == 0) {
                        PPTC = 80 - PPTM;
                    } else if (PRDT.equals("WL") && PPTM != 0) {
                        PPTC = PPT;
                    } else if (PRDT.equals("JR")) {
                        PPTC = 100 - PPTM;
                    } else {
                        PPTC = PPT;
                    }
                    // policies numbered from 04 onwards count the first year in full
                    if (Integer.parseInt(PolicyNo.substring(2, 4)) >= 4) {
                        // Counts the years from the start year up to Yr_Last, within the term.
                        // Start 2005, PPTC 20 and Yr_Last 2010 give 2005 + 20 - 2010 = 15 bonus
                        // years.
                        Y = startYear + PPTC - Yr_Last;
                    } else {
                        // Same count, one year lower. The example above gives 14 bonus years.
                        Y = startYear + PPTC - Yr_Last - 1;
                    }
                    // Y is the count of bonus years and is clamped to 0 through PPTC. A start year
                    // far before Yr_Last gives 0, which later suppresses the First_Rate lookup. Y
                    // can never exceed the term.
                    if (Y < 0) {
                        Y = 0;
                    } else if (Y > PPTC) {
                        Y = PPTC;
                    }

                    // With Y at 0 First_Rate stays 0, and that makes the per-year bonus bllbns 0
                    // below.
                    if (Y != 0) {
                        // WL rows in the banded tables carry a term range of 0 to 0, so WL looks
                        // up with term 0. Other keys pass PPT, which must fall within a row's
                        // columns 4 to 5. For EN with PPT 20, Yr_Last 2010 and sum 100000, only
                        // the nb0 row for terms 16 to 20 matches, and it gives 42.
                        if (PRDT.equals("WL")) {
                            First_Rate = DFirst(PRDT, Yr_Last, 0, Sumassured);
                        } else {
                            First_Rate = DFirst(PRDT, Yr_Last, PPT, Sumassured);
                        }
                        // Same rule as for rate: Rate replaces First_Rate only when the lookup
                        // found a non-zero value.
                        if (First_Rate != 0) {
                            if (UPdate.Rate != 0) {
                                First_Rate = UPdate.Rate;
                            }
                        }
                    }
                    // The call returns 0 here, instead of the bare sum assured, only when both the
                    // start-year rate and the year count are 0. Either one being non-zero is
                    // enough to build a full result.
                    if (rate != 0 || Y != 0) {
                        // rate3 is the start-year rate per thousand of Amount, and it is added
                        // only when Y is short of PPTC. A rate of 258 on 100000 gives 258 × 100 =
                        // 25800. Y equal to PPTC leaves rate3 at 0.
                        if (Y != PPTC) {
                            rate3 = rate * (Amount / 1000);
                        }
                        bllbns = First_Rate * (Amount / 1000);
                        // bllbns is First_Rate per thousand of Amount for each of the Y years.
                        // First_Rate 42, Amount 100000 and Y 15 give 42 × 100 × 15 = 63000. Y at 0
                        // keeps it 0 even if First_Rate were set.
                        bllbns = Y * bllbns;

                        // Fortune bonus amount
                        if (PPT >= 15 && (PRDT.equals("WL") || PRDT.equals("EN") || PRDT.equals("JMJS") || PRDT.equals("JMTC") || PRDT.equals("JA") ||
                                PRDT.equals("JANU") || PRDT.equals("JT") || PRDT.equals("JB1"))) {
                            // FBonus reads the term and the still unscaled Amount. PPT 20 with
                            // Amount 100000 falls in the 50001 to 199999 band at 40 per thousand,
                            // which gives 4000.
                            rate8 = FBonus(PPT, Amount);
                        }

                        // These codes take rate8 from their own bands and overwrite any FBonus
                        // value: 75, 93, 820 and 821 carry the MB key, and 106 to 108 the JS key.
                        // A term below 15 or above 25 leaves rate8 at 0. So does any combination
                        // the nested tests leave out, such as terms 15 to 19 with Amount at or
                        // below 50000.
                        if (ProdCode.equals("75") || ProdCode.equals("93") || ProdCode.equals("820") || ProdCode.equals("821")|| ProdCode.equals("106")|| ProdCode.equals("107")|| ProdCode.equals("108")) {
                            // Terms 15 to 19 pay only for Amounts above 50000.
                            if (PPT >= 15 && PPT < 20) {
                                if (Amount > 50000 && Amount < 200000) {
                                    // 15 per thousand below 200000, so Amount 100000 gives 1500.
                                    rate8 = Amount * 15 / 1000;
                                } else if (Amount >= 200000) {
                                    // 20 per thousand from 200000, so Amount 300000 gives 6000.
                                    rate8 = Amount * 20 / 1000;
                                }
                            } else if (PPT == 20) {
                                // Term 20 adds a lowest band above 25000 and up to 50000, at 10
                                // per thousand. An Amount at or below 25000 gets nothing at this
                                // term.
                                if (Amount > 25000 && Amount <= 50000) {
                                    rate8 = Amount * 10 / 1000;
                                } else if (Amount > 50000 && Amount < 200000) {
                                    // Term 20 above 50000 and below 200000 gives 30 per thousand,
                                    // so Amount 100000 gives 3000.
                                    rate8 = Amount * 30 / 1000;
                                } else if (Amount >= 200000) {
                                    rate8 = Amount * 40 / 1000;
                                }
                            } else if (PPT > 20 && PPT < 25) {
                                // Terms 21 to 24 cover every Amount, from 10 per thousand at or
                                // below 25000 up to 40 per thousand from 200000.
                                if (Amount <= 25000) {
                                    rate8 = Amount * 10 / 1000;
                                } else if (Amount > 25000 && Amount <= 50000) {
                                    rate8 = Amount * 20 / 1000;
                                } else if (Amount > 50000 && Amount < 200000) {
                                    rate8 = Amount * 30 / 1000;
                                } else if (Amount >= 200000) {
                                    rate8 = Amount * 40 / 1000;
                                }
                            } else if (PPT == 25) {
                                // Term 25 pays the highest rates, starting at 40 per thousand for
                                // Amounts up to 25000.
                                if (Amount <= 25000) {
                                    rate8 = Amount * 40 / 1000;
                                } else if (Amount > 25000 && Amount <= 50000) {
                                    // 150 per thousand above 25000 up to 50000, so Amount 40000
                                    // gives 6000.
                                    rate8 = Amount * 150 / 1000;
                                } else if (Amount > 50000 && Amount < 200000) {
                                    // 175 per thousand here, so Amount 100000 gives 17500.
                                    rate8 = Amount * 175 / 1000;
                                } else if (Amount >= 200000) {
                                    // 225 per thousand from 200000, so Amount 200000 gives 45000.
                                    rate8 = Amount * 225 / 1000;
                                }
                            }
                        }

                        // The scaling of Amount happens after rate3, bllbns and rate8 are fixed.
                        // Those bonuses keep the full sum, and only the base added by the final
                        // return is reduced.
                        if (PRDT.equals("EN") || PRDT.equals("JANU")) {
                            if (ProdCode.equals("103")) {
                                // Code 103 keeps a quarter of the base, so 100000 becomes 25000.
                                Amount = Amount * 0.25;
                            } else if (ProdCode.equals("168")) {
                                // Code 168 keeps 40% of the base, so 100000 becomes 40000.
                                Amount = Amount * 0.4;
                            } else if (ProdCode.equals("184")) {
                                Amount = Amount * 0.15;
                            } else if (ProdCode.equals("185")) {
                                Amount = Amount * 0.5;
                            }
                        } else if (PRDT.equals("MB")) {
                            // Every MB-keyed code keeps 40% of the base, so 100000 becomes 40000
                            // before the bonuses are added back.
                            Amount = Amount * 0.4;
                        } else if (PRDT.equals("JS")) {
                            // A JS result carries no base at all, only rate3, bllbns and rate8.
                            Amount = 0;
                        } else if (PRDT.equals("JB1")) {
                            // JB1 rebuilds bllbns from Rate instead of First_Rate, so it is 0
                            // whenever Rate is 0. Rate 30, Amount 100000 and Y 2 give 30 × 100 × 2
                            // = 6000.
                            bllbns = UPdate.Rate * (Amount / 1000);
                            bllbns = Y * bllbns;
                            // After that the base keeps 60% for term 15 and 40% for any other
                            // term.
                            if (PPT == 15) {
                                Amount = Amount * 0.6;
                            } else {
                                Amount = Amount * 0.4;
                            }
                        } else if (PRDT.equals("JA186")) {
                            double rate11 = UPdate.Rate;
                            double Prem = 0;
                            if (PMOD.equals("Yearly")) {
                                Prem = FirstPrem;
                            } else {
                                Prem = FirstPrem * 2;
                            }
                            if (PMOD.equals("Yearly")) {
                                jaTotal = Prem + (Yr - 1) * final_old_prem;
                            } else {
                                jaTotal = Prem + (2 * (Yr - 1) * final_old_prem);
                            }
                            for (i = 1; i <= Yr; i++) {
                                if (i == 1) {
                                    if (PMOD.equals("Yearly")) {
                                        Prem = FirstPrem;
                                    } else {
                                        Prem = FirstPrem * 2;
                                    }
                                    jaTotal = jaTotal + rate11 * (Prem / 1000) * PPT;
                                } else {
                                    if (PMOD.equals("Yearly")) {
                                        Prem = final_old_prem;
                                    } else {
                                        Prem = 2 * final_old_prem;
                                    }
                                    jaTotal = jaTotal + rate11 * (Prem / 1000) * (PPT - i + 1);
                                }
                            }
                        }
                    } else {
                        // Reached when both rate and Y are 0.
                        return 0;
                    }
                    // Codes 184 and 185 return their own formulas and ignore rate3, bllbns and
                    // rate8. Amount is still the sum assured, because their keys, CC and CF, are
                    // not scaled. Code 184 with Amount 100000 and PPT 20 gives 15000 plus an
                    // FBonus of 4000, rounded to 19000.
                    if (ProdCode.equals("184")) {
                        return round(((Amount * 0.15) + FBonus(PPT, Amount)), 0);
                    } else if (ProdCode.equals("185")) {
                        // Code 185 with Amount 100000, Rate 40 and PPT 20 gives 50000, plus 40 per
                        // thousand for 20 years (80000), plus an FBonus of 4000. That is 134000,
                        // rounded to whole units.
                        double F_Bonus = FBonus(PPT, Amount);
                        return round(((Amount * 0.5) + (Amount * UPdate.Rate / 1000 * PPT) + F_Bonus), 0);
                    } else if (ProdCode.equals("186")) {
                        return round(jaTotal, 0);
                    } else {
                        // Base plus start-year bonus, per-year bonus and extra bonus. Take an EN
                        // code 14 policy starting in 2005, with PPT 20, sum 100000, Yr_Last 2010
                        // and Rate 0. The higher style gives 100000 + 0 + 63000 + 4000 = 167000.
                        // The lower style gives Y 14 and rate 258, so 100000 + 25800 + 58800 +
                        // 4000 = 188600.
                        return Amount + rate3 + bllbns + rate8;
                    }

                } else {
                    // Reached when the start year is before Yr_First.
                    return 0;
                }
            } else {
                // Unkeyed codes. Each case returns its own formula built from the sum assured, the
                // terms, the premiums and Rate. A code with no case, or code 179 with a term it
                // does not list, breaks out and ends as 0 with LAStr set to "Not Declared".
                switch (Integer.parseInt(ProdCode)) {
                    case 159:
                        double Loyalty = 0;
                        // Code 159 pays 75 per thousand of the sum assured for each of PPT years.
                        // Sum 100000 and PPT 10 give 7500 × 10 = 75000.
                        tempval = (75 * Sumassured / 1000) * PPT;
                        // LOYALTY adds a single 20 per thousand for this code, so the same policy
                        // gets 2000 more and returns 77000.
                        Loyalty = LOYALTY(PPT, Sumassured, "159");
                        // Zeroing the shared Amount means the field holds no base after this code,
                        // although the returned value does not use it.
                        Amount = 0;
                        return tempval + Loyalty;
                    case 162:
                    case 167:
                    case 169:
                    case 812:
                        // Five years at 50 per thousand, then the remaining PPT - 5 years at Rate
                        // per thousand, all added to the sum assured. Sum 100000, Rate 40 and PPT
                        // 15 give 25000 + 40000 + 100000 = 165000.
                        tempval = (50.0 * Sumassured / 1000 * 5) + (Rate * Sumassured / 1000 * (PPT - 5));
                        return Sumassured + tempval;
                    case 171:
                        // Code 171 compounds. Each year's addition is a per-thousand share of the
                        // running amount, and the running amount then grows by that addition
                        // rounded to whole units.
                        double runningAmt = Amount;
                        for (long year = 1; year <= PPT; year++) {
                            // A term of exactly 5 uses 50 per thousand, and any other term uses
                            // 55. For 100000 over 5 years the additions run 5000, 5250, 5512.5,
                            // and the third is rounded to 5513 for the running amount.
                            if (PPT == 5) {
                                tempval = 50 * runningAmt / 1000;
                                roundedAdd = round(tempval, 0);
                            } else {
                                tempval = 55 * runningAmt / 1000;
                                roundedAdd = round(tempval, 0);
                            }
                            // Only the running amount uses the rounded addition, while bllbns
                            // collects the unrounded one. After three years the running amount is
                            // 115763 and bllbns is 15762.5.
                            runningAmt = runningAmt + roundedAdd;
                            bllbns = bllbns + tempval;
                        }
                        // The result is the sum assured plus the unrounded additions. A PPT of 0
                        // or less skips the loop and returns the sum assured.
                        return Amount + bllbns;
                    case 175:
                    case 816:
                        // Codes 175 and 816 return the first premium as passed, with no table or
                        // rate involved.
                        return FirstPrem;
                    case 178:
                        // Code 178 returns the sum assured unchanged.
                        return Sumassured;
                    case 179: {
                        // total premium over the term, then deductions
                        double chargeRate;
                        // Code 179 first turns FirstPrem into the total premium over PPT years,
                        // using the payments per year: 1 for "Yearly", 2 for "Half Yearly", 4 for
                        // "Quarterly" and 12 for "Monthly" or "SSS". Each mode also picks a
                        // per-payment charge rate on the sum assured, and this rate falls as
                        // payments per year rise.
                        if (PMOD.equals("Yearly")) {
                            FirstPrem = PPT * FirstPrem;
                            chargeRate = 0.001;
                        } else if (PMOD.equals("Half Yearly")) {
                            FirstPrem = PPT * FirstPrem * 2;
                            chargeRate = 0.0005;
                        } else if (PMOD.equals("Quarterly")) {
                            FirstPrem = PPT * FirstPrem * 4;
                            chargeRate = 0.00025;
                        } else if (PMOD.equals("Monthly") || PMOD.equals("SSS")) {
                            FirstPrem = PPT * FirstPrem * 12;
                            chargeRate = 8.3e-05;
                        } else if (PMOD.equals("Single")) {
                            // "Single" keeps FirstPrem as one payment and sets no charge rate.
                            chargeRate = 0;
                        } else {
                            // Any other mode text zeroes both the premium total and the charge
                            // rate, so the result is made of deductions alone.
                            FirstPrem = 0;
                            chargeRate = 0;
                        }
                        double charge;
                        // The charge applies only when xage parses to 18 or more and the sum
                        // assured is at most 5,000,000. It is rounded to whole units and then
                        // taken once for each year of the term.
                        if (Integer.parseInt(xage) >= 18 && Sumassured <= 5E06) {
                            charge = round(chargeRate * Sumassured, 0);
                        } else {
                            // Younger ages and larger sums carry no charge.
                            charge = 0;
                        }
                        // Total premium, less a share of the sum assured (30%, 45% or 40% for
                        // terms 12, 16 or 20), less the charge for each year, less Rate per
                        // thousand for each year. A yearly premium of 10000, PPT 12, sum 100000,
                        // age 30 and Rate 40 give 120000 - 30000 - 1200 - 48000 = 40800.
                        if (PPT == 12) {
                            return FirstPrem - Amount * 0.3 - charge * PPT - Rate / 1000 * PPT * Amount;
                        }
                        if (PPT == 16) {
                            return FirstPrem - Amount * 0.45 - charge * PPT - Rate / 1000 * PPT * Amount;
                        }
                        if (PPT == 20) {
                            return FirstPrem - Amount * 0.4 - charge * PPT - Rate / 1000 * PPT * Amount;
                        }
                        // Other terms leave the switch and end at 0 with "Not Declared".
                        break;
                    }
                    case 186:
                        // Code 186 starts from the premiums paid: the first premium plus Yr - 1
                        // renewal premiums of rencalc. A Yr of 0 or less skips the loop and leaves
                        // FirstPrem plus a negative multiple of rencalc.
                        bllbns = FirstPrem + (Yr - 1) * rencalc;
                        for (i = 1; i <= Yr; i++) {
                            if (i == 1) {
                                // Year 1 adds Rate per thousand of the first premium for all PPT
                                // years.
                                bllbns = bllbns + (FirstPrem / 1000 * Rate) * PPT;
                            } else {
                                // Each later year i adds Rate per thousand of rencalc for the PPT
                                // - i + 1 years it has left. FirstPrem 10000, rencalc 9000, Yr 3,
                                // Rate 50 and PPT 10 give 28000 + 5000 + 4050 + 3600 = 40650.
                                bllbns = bllbns + (rencalc / 1000 * Rate) * (PPT - i + 1);
                            }
                        }
                        return bllbns;
                    case 195:
                        // Code 195 pays a sixth of the sum assured, plus a per-thousand amount on
                        // that sixth for each PPT year: 90 when PPT is 5 and 100 otherwise. Sum
                        // 60000 with PPT 5 gives 10000 + 900 × 5 = 14500.
                        if (PPT == 5) {
                            IMTC5 = ((Sumassured * 90) / 6);
                            IMTC5 = (IMTC5 / 1000) * PPT;
                        } else {
                            // Any term other than 5 uses 100 per thousand on the sixth. Sum 60000
                            // with PPT 10 gives 1000 × 10 = 10000 on top of the sixth.
                            IMTC5 = ((Sumassured * 100) / 6);
                            IMTC5 = (IMTC5 / 1000) * PPT;
                        }
                        return Sumassured / 6 + IMTC5;
                    case 196:
                        // Code 196 with PPT 9 pays 65 per thousand a year and keeps 60% of the
                        // base. Sum 100000 gives 58500 + 60000 = 118500.
                        if (PPT == 9) {
                            IMTC15 = (65 * Sumassured / 1000) * PPT;
                            Amount = Amount * 0.6;
                            return Amount + IMTC15;
                        }
                        // Any other term pays 70 per thousand a year and keeps 40% of the base.
                        // Sum 100000 with PPT 12 gives 84000 + 40000 = 124000.
                        IMTC15 = (70 * Sumassured / 1000) * PPT;
                        Amount = Amount * 0.4;
                        return Amount + IMTC15;
                    case 807:
                        // One year of Rate per thousand on top of the sum assured. Sum 100000 and
                        // Rate 40 give 104000.
                        return Sumassured + Rate * Sumassured / 1000;

                    case 809:
                        // Codes 809 and 813 return the sum assured unchanged.
                        return Sumassured;

                    case 813:
                        return Sumassured;

                    case 818:
                        // Same formula as code 162 and its group, plus FBonus on the unscaled
                        // Amount. Sum 100000, Rate 40 and PPT 20 give 100000 + 85000 + 4000 =
                        // 189000.
                        tempval = (50 * Sumassured / 1000 * 5) + (Rate * Sumassured / 1000 * (PPT - 5));
                        return (Sumassured + tempval + FBonus(PPT, Amount));
                    default:
                        // Codes with no case fall through to "Not Declared" and a result of 0.
                        break;
                }
                // Reached only by a break from the unkeyed switch.
                LAStr = "Not Declared";
            }
        } catch (Exception e) {
        }

        // Falling through here, including after any caught exception, always yields 0.
        return 0;
    }

    /**
     * Rounds half up to decimalPlace digits after the point. It scales by 10 once per digit, casts
     * to int and rebuilds the decimal text. round(3.14159, 2) scales to 314.159, keeps 314 and
     * returns 3.14.
     */
    public static double round(double d, int decimalPlace) {
        double scaled = d;
        // A decimalPlace of 0 or less leaves the value unscaled.
        for (int i = 0; i < decimalPlace; i++)
            scaled *= 10;

        // Adding 0.5 before the cast rounds halves up for non-negative values, so 5512.5 becomes
        // 5513. Values past the int range saturate at its limit.
        int rounded = (int) (scaled + 0.5);

        // When the rounded int is not above scaled, the plain truncation is kept. For
        // non-negative input this gives the same integer as the rounded one.
        if (rounded <= scaled) {
            rounded = (int) (scaled);
        }
        // Fallback result if the text split below fails: the scaled integer itself.
        double result = rounded;
        // The digits are split so that the last decimalPlace of them follow the point: 314 with 2
        // places becomes "3" + "." + "14". With 0 places the text "5513." parses as 5513.0.
        String data = rounded + "";
        try {
            result = Double.parseDouble(data.substring(0, data.length() - decimalPlace)
                    + "." + data.substring(data.length() - decimalPlace, data.length()));
        } catch (Exception ex) {
            // If the digits are fewer than decimalPlace, substring throws. The exception is
            // printed and the scaled integer is returned as it stands.
            System.out.println(ex);
        }

        return result;
    }

    /**
     * Fallback bonus table. Each row is key, year, lowest sum, highest sum, lowest term, highest
     * term, column 6 and column 7. Every row covers sums 0 to 999999999, so only key, year and
     * term separate rows. Each key has blocks by term range, such as EN 16 to 20, 11 to 15 and 0
     * to 10, with one row per year up to 2010. In most rows column 7 repeats column 6 of the year
     * before, as EN 1988 does with 1402. No row has the WL key.
     */
    public static String[][] nb0 = {
            {"EN", "1987", "0", "999999999", "16", "20", "1402", ""}, {"EN", "1988", "0", "999999999", "16", "20", "1338", "1402"},
            {"EN", "1989", "0", "999999999", "16", "20", "1272", "1338"}, {"EN", "1990", "0", "999999999", "16", "20", "1204", "1272"},
            {"EN", "1991", "0", "999999999", "16", "20", "1135", "1204"}, {"EN", "1992", "0", "999999999", "16", "20", "1066", "1135"},
            {"EN", "1993", "0", "999999999", "16", "20", "997", "1066"}, {"EN", "1994", "0", "999999999", "16", "20", "930", "997"},
            {"EN", "1995", "0", "999999999", "16", "20", "859", "930"}, {"EN", "1996", "0", "999999999", "16", "20", "790", "859"},
            {"EN", "1997", "0", "999999999", "16", "20", "717", "790"}, {"EN", "1998", "0", "999999999", "16", "20", "646", "717"},
            {"EN", "1999", "0", "999999999", "16", "20", "575", "646"}, {"EN", "2000", "0", "999999999", "16", "20", "504", "575"},
            {"EN", "2001", "0", "999999999", "16", "20", "432", "504"}, {"EN", "2002", "0", "999999999", "16", "20", "367", "432"},
            {"EN", "2003", "0", "999999999", "16", "20", "309", "367"}, {"EN", "2004", "0", "999999999", "16", "20", "258", "309"},
            {"EN", "2005", "0", "999999999", "16", "20", "208", "258"}, {"EN", "2006", "0", "999999999", "16", "20", "168", "208"},
            {"EN", "2007", "0", "999999999", "16", "20", "126", "168"}, {"EN", "2008", "0", "999999999", "16", "20", "84", "126"},
            {"EN", "2009", "0", "999999999", "16", "20", "42", "84"}, {"EN", "2010", "0", "999999999", "16", "20", "", "42"},
            {"EN", "1992", "0", "999999999", "11", "15", "1001", ""}, {"EN", "1993", "0", "999999999", "11", "15", "932", "1001"},
            {"EN", "1994", "0", "999999999", "11", "15", "865", "932"}, {"EN", "1995", "0", "999999999", "11", "15", "794", "865"},
            {"EN", "1996", "0", "999999999", "11", "15", "725", "794"}, {"EN", "1997", "0", "999999999", "11", "15", "654", "725"},
            {"EN", "1998", "0", "999999999", "11", "15", "585", "654"}, {"EN", "1999", "0", "999999999", "11", "15", "518", "585"},
            {"EN", "2000", "0", "999999999", "11", "15", "453", "518"}, {"EN", "2001", "0", "999999999", "11", "15", "387", "453"},
            {"EN", "2002", "0", "999999999", "11", "15", "329", "387"}, {"EN", "2003", "0", "999999999", "11", "15", "278", "329"},
            {"EN", "2004", "0", "999999999", "11", "15", "233", "278"}, {"EN", "2005", "0", "999999999", "11", "15", "188", "233"},
            {"EN", "2006", "0", "999999999", "11", "15", "152", "188"}, {"EN", "2007", "0", "999999999", "11", "15", "114", "152"},
            {"EN", "2008", "0", "999999999", "11", "15", "76", "114"}, {"EN", "2009", "0", "999999999", "11", "15", "38", "76"},
            {"EN", "2010", "0", "999999999", "11", "15", "", "38"},
            {"EN", "1997", "0", "999999999", "0", "10", "568", ""}, {"EN", "1998", "0", "999999999", "0", "10", "506", "568"},
            {"EN", "1999", "0", "999999999", "0", "10", "448", "506"}, {"EN", "2000", "0", "999999999", "0", "10", "392", "448"},
            {"EN", "2001", "0", "999999999", "0", "10", "337", "392"}, {"EN", "2002", "0", "999999999", "0", "10", "288", "337"},
            {"EN", "2003", "0", "999999999", "0", "10", "244", "288"}, {"EN", "2004", "0", "999999999", "0", "10", "206", "244"},
            {"EN", "2005", "0", "999999999", "0", "10", "167", "206"}, {"EN", "2006", "0", "999999999", "0", "10", "136", "167"},
            {"EN", "2007", "0", "999999999", "0", "10", "102", "136"}, {"EN", "2008", "0", "999999999", "0", "10", "68", "102"},
            {"EN", "2009", "0", "999999999", "0", "10", "34", "68"}, {"EN", "2010", "0", "999999999", "0", "10", "", "34"},
            {"JS", "1992", "0", "999999999", "15", "15", "915", ""}, {"JS", "1993", "0", "999999999", "15", "15", "846", "915"},
            {"JS", "1994", "0", "999999999", "15", "15", "779", "846"}, {"JS", "1995", "0", "999999999", "15", "15", "710", "779"},
            {"JS", "1996", "0", "999999999", "15", "15", "643", "710"}, {"JS", "1997", "0", "999999999", "15", "15", "577", "643"},
            {"JS", "1998", "0", "999999999", "15", "15", "515", "577"}, {"JS", "1999", "0", "999999999", "15", "15", "457", "515"},
            {"JS", "2000", "0", "999999999", "15", "15", "401", "457"}, {"JS", "2001", "0", "999999999", "15", "15", "344", "401"},
            {"JS", "2002", "0", "999999999", "15", "15", "293", "344"}, {"JS", "2003", "0", "999999999", "15", "15", "248", "293"},
            {"JS", "2004", "0", "999999999", "15", "15", "208", "248"}, {"JS", "2005", "0", "999999999", "15", "15", "168", "208"},
            {"JS", "2006", "0", "999999999", "15", "15", "136", "168"}, {"JS", "2007", "0", "999999999", "15", "15", "102", "136"},
            {"JS", "2008", "0", "999999999", "15", "15", "68", "102"}, {"JS", "2009", "0", "999999999", "15", "15", "34", "68"},
            {"JS", "2010", "0", "999999999", "15", "15", "", "34"},
            {"JS", "1992", "0", "999999999", "20", "20", "1025", ""}, {"JS", "1993", "0", "999999999", "20", "20", "956", "1025"},
            {"JS", "1994", "0", "999999999", "20", "20", "889", "956"}, {"JS", "1995", "0", "999999999", "20", "20", "820", "889"},
            {"JS", "1996", "0", "999999999", "20", "20", "753", "820"}, {"JS", "1997", "0", "999999999", "20", "20", "684", "753"},
            {"JS", "1998", "0", "999999999", "20", "20", "617", "684"}, {"JS", "1999", "0", "999999999", "20", "20", "550", "617"},
            {"JS", "2000", "0", "999999999", "20", "20", "482", "550"}, {"JS", "2001", "0", "999999999", "20", "20", "413", "482"},
            {"JS", "2002", "0", "999999999", "20", "20", "352", "413"}, {"JS", "2003", "0", "999999999", "20", "20", "298", "352"},
            {"JS", "2004", "0", "999999999", "20", "20", "258", "298"}, {"JS", "2005", "0", "999999999", "20", "20", "203", "250"},
            {"JS", "2006", "0", "999999999", "20", "20", "164", "203"}, {"JS", "2007", "0", "999999999", "20", "20", "123", "164"},
            {"JS", "2008", "0", "999999999", "20", "20", "82", "123"}, {"JS", "2009", "0", "999999999", "20", "20", "41", "82"},
            {"JS", "2010", "0", "999999999", "20", "20", "", "41"},
            {"JS", "1992", "0", "999999999", "25", "25", "1145", ""}, {"JS", "1993", "0", "999999999", "25", "25", "1076", "1145"},
            {"JS", "1994", "0", "999999999", "25", "25", "1009", "1076"}, {"JS", "1995", "0", "999999999", "25", "25", "940", "1009"},
            {"JS", "1996", "0", "999999999", "25", "25", "873", "940"}, {"JS", "1997", "0", "999999999", "25", "25", "802", "873"},
            {"JS", "1998", "0", "999999999", "25", "25", "731", "802"}, {"JS", "1999", "0", "999999999", "25", "25", "656", "731"},
            {"JS", "2000", "0", "999999999", "25", "25", "576", "656"}, {"JS", "2001", "0", "999999999", "25", "25", "495", "576"},
            {"JS", "2002", "0", "999999999", "25", "25", "423", "495"}, {"JS", "2003", "0", "999999999", "25", "25", "359", "423"},
            {"JS", "2004", "0", "999999999", "25", "25", "302", "359"}, {"JS", "2005", "0", "999999999", "25", "25", "247", "302"},
            {"JS", "2006", "0", "999999999", "25", "25", "200", "247"}, {"JS", "2007", "0", "999999999", "25", "25", "150", "200"},
            {"JS", "2008", "0", "999999999", "25", "25", "100", "150"}, {"JS", "2009", "0", "999999999", "25", "25", "50", "100"},
            {"JS", "2010", "0", "999999999", "25", "25", "", "50"},
            {"JMJS", "1987", "0", "999999999", "16", "20", "1421", ""}, {"JMJS", "1988", "0", "999999999", "16", "20", "1357", "1421"},
            {"JMJS", "1989", "0", "999999999", "16", "20", "1291", "1357"}, {"JMJS", "1990", "0", "999999999", "16", "20", "1223", "1291"},
            {"JMJS", "1991", "0", "999999999", "16", "20", "1154", "1223"}, {"JMJS", "1992", "0", "999999999", "16", "20", "1085", "1154"},
            {"JMJS", "1993", "0", "999999999", "16", "20", "1016", "1085"}, {"JMJS", "1994", "0", "999999999", "16", "20", "949", "1016"},
            {"JMJS", "1995", "0", "999999999", "16", "20", "878", "949"}, {"JMJS", "1996", "0", "999999999", "16", "20", "809", "878"},
            {"JMJS", "1997", "0", "999999999", "16", "20", "736", "809"}, {"JMJS", "1998", "0", "999999999", "16", "20", "665", "736"},
            {"JMJS", "1999", "0", "999999999", "16", "20", "594", "665"}, {"JMJS", "2000", "0", "999999999", "16", "20", "521", "594"},
            {"JMJS", "2001", "0", "999999999", "16", "20", "447", "521"}, {"JMJS", "2002", "0", "999999999", "16", "20", "381", "447"},
            {"JMJS", "2003", "0", "999999999", "16", "20", "322", "381"}, {"JMJS", "2004", "0", "999999999", "16", "20", "270", "322"},
            {"JMJS", "2005", "0", "999999999", "16", "20", "219", "270"}, {"JMJS", "2006", "0", "999999999", "16", "20", "176", "219"},
            {"JMJS", "2007", "0", "999999999", "16", "20", "132", "176"}, {"JMJS", "2008", "0", "999999999", "16", "20", "88", "132"},
            {"JMJS", "2009", "0", "999999999", "16", "20", "44", "88"}, {"JMJS", "2010", "0", "999999999", "16", "20", "", "44"},
            {"JMJS", "1992", "0", "999999999", "11", "15", "1026", ""}, {"JMJS", "1993", "0", "999999999", "11", "15", "957", "1026"},
            {"JMJS", "1994", "0", "999999999", "11", "15", "890", "957"}, {"JMJS", "1995", "0", "999999999", "11", "15", "819", "890"},
            {"JMJS", "1996", "0", "999999999", "11", "15", "750", "819"}, {"JMJS", "1997", "0", "999999999", "11", "15", "679", "750"},
            {"JMJS", "1998", "0", "999999999", "11", "15", "610", "679"}, {"JMJS", "1999", "0", "999999999", "11", "15", "543", "610"},
            {"JMJS", "2000", "0", "999999999", "11", "15", "476", "543"}, {"JMJS", "2001", "0", "999999999", "11", "15", "408", "476"},
            {"JMJS", "2002", "0", "999999999", "11", "15", "348", "408"}, {"JMJS", "2003", "0", "999999999", "11", "15", "294", "348"},
            {"JMJS", "2004", "0", "999999999", "11", "15", "246", "294"}, {"JMJS", "2005", "0", "999999999", "11", "15", "199", "246"},
            {"JMJS", "2006", "0", "999999999", "11", "15", "160", "199"}, {"JMJS", "2007", "0", "999999999", "11", "15", "120", "160"},
            {"JMJS", "2008", "0", "999999999", "11", "15", "80", "120"}, {"JMJS", "2009", "0", "999999999", "11", "15", "40", "80"},
            {"JMJS", "2010", "0", "999999999", "11", "15", "", "40"},
            {"JMJS", "1997", "0", "999999999", "5", "10", "661", ""}, {"JMJS", "1998", "0", "999999999", "5", "10", "599", "661"},
            {"JMJS", "1999", "0", "999999999", "5", "10", "541", "599"}, {"JMJS", "2000", "0", "999999999", "5", "10", "474", "541"},
            {"JMJS", "2001", "0", "999999999", "5", "10", "408", "474"}, {"JMJS", "2002", "0", "999999999", "5", "10", "348", "408"},
            {"JMJS", "2003", "0", "999999999", "5", "10", "294", "348"}, {"JMJS", "2004", "0", "999999999", "5", "10", "246", "294"},
            {"JMJS", "2005", "0", "999999999", "5", "10", "199", "246"}, {"JMJS", "2006", "0", "999999999", "5", "10", "160", "199"},
            {"JMJS", "2007", "0", "999999999", "5", "10", "120", "160"}, {"JMJS", "2008", "0", "999999999", "5", "10", "80", "120"},
            {"JMJS", "2009", "0", "999999999", "5", "10", "40", "80"}, {"JMJS", "2010", "0", "999999999", "5", "10", "", "40"},
            {"MB", "1982", "0", "999999999", "25", "25", "1659", ""}, {"MB", "1983", "0", "999999999", "25", "25", "1620", "1659"},
            {"MB", "1984", "0", "999999999", "25", "25", "1571", "1620"}, {"MB", "1985", "0", "999999999", "25", "25", "1523", "1571"},
            {"MB", "1986", "0", "999999999", "25", "25", "1469", "1523"}, {"MB", "1987", "0", "999999999", "25", "25", "1409", "1469"},
            {"MB", "1988", "0", "999999999", "25", "25", "1345", "1409"}, {"MB", "1989", "0", "999999999", "25", "25", "1279", "1345"},
            {"MB", "1990", "0", "999999999", "25", "25", "1211", "1279"}, {"MB", "1991", "0", "999999999", "25", "25", "1142", "1211"},
            {"MB", "1992", "0", "999999999", "25", "25", "1073", "1142"}, {"MB", "1993", "0", "999999999", "25", "25", "1004", "1073"},
            {"MB", "1994", "0", "999999999", "25", "25", "937", "1004"}, {"MB", "1995", "0", "999999999", "25", "25", "868", "937"},
            {"MB", "1996", "0", "999999999", "25", "25", "801", "868"}, {"MB", "1997", "0", "999999999", "25", "25", "730", "801"},
            {"MB", "1998", "0", "999999999", "25", "25", "659", "730"}, {"MB", "1999", "0", "999999999", "25", "25", "587", "659"},
            {"MB", "2000", "0", "999999999", "25", "25", "515", "587"}, {"MB", "2001", "0", "999999999", "25", "25", "442", "515"},
            {"MB", "2002", "0", "999999999", "25", "25", "377", "442"}, {"MB", "2003", "0", "999999999", "25", "25", "319", "377"},
            {"MB", "2004", "0", "999999999", "25", "25", "268", "319"}, {"MB", "2005", "0", "999999999", "25", "25", "218", "268"},
            {"MB", "2006", "0", "999999999", "25", "25", "176", "218"}, {"MB", "2007", "0", "999999999", "25", "25", "132", "176"},
            {"MB", "2008", "0", "999999999", "25", "25", "88", "132"}, {"MB", "2009", "0", "999999999", "25", "25", "44", "88"},
            {"MB", "2010", "0", "999999999", "25", "25", "", "44"},
            {"MB", "1987", "0", "999999999", "20", "20", "1336", ""}, {"MB", "1988", "0", "999999999", "20", "20", "1272", "1336"},
            {"MB", "1989", "0", "999999999", "20", "20", "1206", "1272"}, {"MB", "1990", "0", "999999999", "20", "20", "1138", "1206"},
            {"MB", "1991", "0", "999999999", "20", "20", "1069", "1138"}, {"MB", "1992", "0", "999999999", "20", "20", "1000", "1069"},
            {"MB", "1993", "0", "999999999", "20", "20", "931", "1000"}, {"MB", "1994", "0", "999999999", "20", "20", "864", "931"},
            {"MB", "1995", "0", "999999999", "20", "20", "795", "864"}, {"MB", "1996", "0", "999999999", "20", "20", "728", "795"},
            {"MB", "1997", "0", "999999999", "20", "20", "659", "728"}, {"MB", "1998", "0", "999999999", "20", "20", "592", "659"},
            {"MB", "1999", "0", "999999999", "20", "20", "526", "592"}, {"MB", "2000", "0", "999999999", "20", "20", "461", "526"},
            {"MB", "2001", "0", "999999999", "20", "20", "395", "461"}, {"MB", "2002", "0", "999999999", "20", "20", "337", "395"},
            {"MB", "2003", "0", "999999999", "20", "20", "285", "337"}, {"MB", "2004", "0", "999999999", "20", "20", "239", "285"},
            {"MB", "2005", "0", "999999999", "20", "20", "193", "239"}, {"MB", "2006", "0", "999999999", "20", "20", "156", "193"},
            {"MB", "2007", "0", "999999999", "20", "20", "117", "156"}, {"MB", "2008", "0", "999999999", "20", "20", "78", "117"},
            {"MB", "2009", "0", "999999999", "20", "20", "39", "78"}, {"MB", "2010", "0", "999999999", "20", "20", "", "39"},
            {"MB", "1992", "0", "999999999", "12", "15", "882", ""}, {"MB", "1993", "0", "999999999", "12", "15", "813", "882"},
            {"MB", "1994", "0", "999999999", "12", "15", "746", "813"}, {"MB", "1995", "0", "999999999", "12", "15", "677", "746"},
            {"MB", "1996", "0", "999999999", "12", "15", "610", "677"}, {"MB", "1997", "0", "999999999", "12", "15", "544", "610"},
            {"MB", "1998", "0", "999999999", "12", "15", "482", "544"}, {"MB", "1999", "0", "999999999", "12", "15", "429", "482"},
            {"MB", "2000", "0", "999999999", "12", "15", "376", "429"}, {"MB", "2001", "0", "999999999", "12", "15", "322", "376"},
            {"MB", "2002", "0", "999999999", "12", "15", "274", "322"}, {"MB", "2003", "0", "999999999", "12", "15", "232", "274"},
            {"MB", "2004", "0", "999999999", "12", "15", "195", "232"}, {"MB", "2005", "0", "999999999", "12", "15", "158", "195"},
            {"MB", "2006", "0", "999999999", "12", "15", "128", "158"}, {"MB", "2007", "0", "999999999", "12", "15", "96", "128"},
            {"MB", "2008", "0", "999999999", "12", "15", "64", "96"}, {"MB", "2009", "0", "999999999", "12", "15", "32", "64"},
            {"MB", "2010", "0", "999999999", "12", "15", "", "32"},
            {"JA", "2001", "0", "999999999", "21", "99", "453", ""}, {"JA", "2002", "0", "999999999", "21", "99", "388", "453"},
            {"JA", "2003", "0", "999999999", "21", "99", "329", "388"}, {"JA", "2004", "0", "999999999", "21", "99", "276", "329"},
            {"JA", "2005", "0", "999999999", "21", "99", "224", "276"}, {"JA", "2006", "0", "999999999", "21", "99", "180", "224"},
            {"JA", "2007", "0", "999999999", "21", "99", "135", "180"}, {"JA", "2008", "0", "999999999", "21", "99", "90", "135"},
            {"JA", "2009", "0", "999999999", "21", "99", "45", "90"}, {"JA", "2010", "0", "999999999", "21", "99", "", "45"},
            {"JA", "2001", "0", "999999999", "16", "20", "415", ""}, {"JA", "2002", "0", "999999999", "16", "20", "355", "415"},
            {"JA", "2003", "0", "999999999", "16", "20", "301", "355"}, {"JA", "2004", "0", "999999999", "16", "20", "252", "301"},
            {"JA", "2005", "0", "999999999", "16", "20", "204", "252"}, {"JA", "2006", "0", "999999999", "16", "20", "164", "204"},
            {"JA", "2007", "0", "999999999", "16", "20", "123", "164"}, {"JA", "2008", "0", "999999999", "16", "20", "82", "123"},
            {"JA", "2009", "0", "999999999", "16", "20", "41", "82"}, {"JA", "2010", "0", "999999999", "16", "20", "", "41"},
            {"JA", "2001", "0", "999999999", "11", "15", "374", ""}, {"JA", "2002", "0", "999999999", "11", "15", "319", "374"},
            {"JA", "2003", "0", "999999999", "11", "15", "270", "319"}, {"JA", "2004", "0", "999999999", "11", "15", "227", "270"},
            {"JA", "2005", "0", "999999999", "11", "15", "184", "227"}, {"JA", "2006", "0", "999999999", "11", "15", "148", "184"},
            {"JA", "2007", "0", "999999999", "11", "15", "111", "148"}, {"JA", "2008", "0", "999999999", "11", "15", "74", "111"},
            {"JA", "2009", "0", "999999999", "11", "15", "37", "74"}, {"JA", "2010", "0", "999999999", "11", "15", "", "37"},
            {"JA", "2001", "0", "999999999", "6", "10", "339", ""}, {"JA", "2002", "0", "999999999", "6", "10", "289", "339"},
            {"JA", "2003", "0", "999999999", "6", "10", "245", "289"}, {"JA", "2004", "0", "999999999", "6", "10", "207", "245"},
            {"JA", "2005", "0", "999999999", "6", "10", "168", "207"}, {"JA", "2006", "0", "999999999", "6", "10", "136", "168"},
            {"JA", "2007", "0", "999999999", "6", "10", "102", "136"}, {"JA", "2008", "0", "999999999", "6", "10", "68", "102"},
            {"JA", "2009", "0", "999999999", "6", "10", "34", "68"}, {"JA", "2010", "0", "999999999", "6", "10", "", "34"},
            {"JA", "2002", "0", "999999999", "5", "5", "275", ""}, {"JA", "2003", "0", "999999999", "5", "5", "237", "275"},
            {"JA", "2004", "0", "999999999", "5", "5", "203", "237"}, {"JA", "2005", "0", "999999999", "5", "5", "168", "203"},
            {"JA", "2006", "0", "999999999", "5", "5", "136", "168"}, {"JA", "2007", "0", "999999999", "5", "5", "102", "136"},
            {"JA", "2008", "0", "999999999", "5", "5", "68", "102"}, {"JA", "2009", "0", "999999999", "5", "5", "34", "68"},
            {"JA", "2010", "0", "999999999", "5", "5", "", "34"},
            {"JR", "2002", "0", "999999999", "21", "99", "291", ""}, {"JR", "2003", "0", "999999999", "21", "99", "247", "291"},
            {"JR", "2004", "0", "999999999", "21", "99", "208", "247"}, {"JR", "2005", "0", "999999999", "21", "99", "169", "208"},
            {"JR", "2006", "0", "999999999", "21", "99", "136", "169"}, {"JR", "2007", "0", "999999999", "21", "99", "102", "136"},
            {"JR", "2008", "0", "999999999", "21", "99", "68", "102"}, {"JR", "2009", "0", "999999999", "21", "99", "34", "68"},
            {"JR", "2010", "0", "999999999", "21", "99", "", "34"},
            {"JR", "2002", "0", "999999999", "16", "20", "340", ""}, {"JR", "2003", "0", "999999999", "16", "20", "289", "340"},
            {"JR", "2004", "0", "999999999", "16", "20", "244", "289"}, {"JR", "2005", "0", "999999999", "16", "20", "199", "244"},
            {"JR", "2006", "0", "999999999", "16", "20", "160", "199"}, {"JR", "2007", "0", "999999999", "16", "20", "120", "160"},
            {"JR", "2008", "0", "999999999", "16", "20", "80", "120"}, {"JR", "2009", "0", "999999999", "16", "20", "40", "80"},
            {"JR", "2010", "0", "999999999", "16", "20", "", "40"},
            {"JR", "2002", "0", "999999999", "11", "15", "378", ""}, {"JR", "2003", "0", "999999999", "11", "15", "320", "378"},
            {"JR", "2004", "0", "999999999", "11", "15", "269", "320"}, {"JR", "2005", "0", "999999999", "11", "15", "219", "269"},
            {"JR", "2006", "0", "999999999", "11", "15", "176", "219"}, {"JR", "2007", "0", "999999999", "11", "15", "132", "176"},
            {"JR", "2008", "0", "999999999", "11", "15", "88", "132"}, {"JR", "2009", "0", "999999999", "11", "15", "44", "88"},
            {"JR", "2010", "0", "999999999", "11", "15", "", "44"},
            {"JR", "2002", "0", "999999999", "0", "10", "420", ""}, {"JR", "2003", "0", "999999999", "0", "10", "356", "420"},
            {"JR", "2004", "0", "999999999", "0", "10", "299", "356"}, {"JR", "2005", "0", "999999999", "0", "10", "244", "299"},
            {"JR", "2006", "0", "999999999", "0", "10", "196", "244"}, {"JR", "2007", "0", "999999999", "0", "10", "147", "196"},
            {"JR", "2008", "0", "999999999", "0", "10", "98", "147"}, {"JR", "2009", "0", "999999999", "0", "10", "49", "98"},
            {"JR", "2010", "0", "999999999", "0", "10", "", "49"},
            {"JSRK", "2001", "0", "999999999", "16", "99", "279", ""}, {"JSRK", "2002", "0", "999999999", "16", "99", "255", "279"},
            {"JSRK", "2003", "0", "999999999", "16", "99", "231", "255"}, {"JSRK", "2004", "0", "999999999", "16", "99", "207", "231"},
            {"JSRK", "2005", "0", "999999999", "16", "99", "172", "207"}, {"JSRK", "2006", "0", "999999999", "16", "99", "140", "172"},
            {"JSRK", "2007", "0", "999999999", "16", "99", "105", "140"}, {"JSRK", "2008", "0", "999999999", "16", "99", "70", "105"},
            {"JSRK", "2009", "0", "999999999", "16", "99", "35", "70"}, {"JSRK", "2010", "0", "999999999", "16", "99", "", "35"},
            {"JSRK", "2001", "0", "999999999", "11", "15", "249", ""}, {"JSRK", "2002", "0", "999999999", "11", "15", "227", "249"},
            {"JSRK", "2003", "0", "999999999", "11", "15", "205", "227"}, {"JSRK", "2004", "0", "999999999", "11", "15", "183", "205"},
            {"JSRK", "2005", "0", "999999999", "11", "15", "152", "183"}, {"JSRK", "2006", "0", "999999999", "11", "15", "124", "152"},
            {"JSRK", "2007", "0", "999999999", "11", "15", "93", "124"}, {"JSRK", "2008", "0", "999999999", "11", "15", "62", "93"},
            {"JSRK", "2009", "0", "999999999", "11", "15", "31", "62"}, {"JSRK", "2010", "0", "999999999", "11", "15", "", "31"},
            {"JSRK", "2001", "0", "999999999", "6", "10", "218", ""}, {"JSRK", "2002", "0", "999999999", "6", "10", "198", "218"},
            {"JSRK", "2003", "0", "999999999", "6", "10", "178", "198"}, {"JSRK", "2004", "0", "999999999", "6", "10", "158", "178"},
            {"JSRK", "2005", "0", "999999999", "6", "10", "132", "158"}, {"JSRK", "2006", "0", "999999999", "6", "10", "108", "132"},
            {"JSRK", "2007", "0", "999999999", "6", "10", "81", "108"}, {"JSRK", "2008", "0", "999999999", "6", "10", "54", "81"},
            {"JSRK", "2009", "0", "999999999", "6", "10", "27", "54"}, {"JSRK", "2010", "0", "999999999", "6", "10", "", "27"},
            {"JSRK", "2002", "0", "999999999", "0", "5", "161", ""}, {"JSRK", "2003", "0", "999999999", "0", "5", "143", "161"},
            {"JSRK", "2004", "0", "999999999", "0", "5", "125", "143"}, {"JSRK", "2005", "0", "999999999", "0", "5", "102", "125"},
            {"JSRK", "2006", "0", "999999999", "0", "5", "84", "102"}, {"JSRK", "2007", "0", "999999999", "0", "5", "63", "84"},
            {"JSRK", "2008", "0", "999999999", "0", "5", "42", "63"}, {"JSRK", "2009", "0", "999999999", "0", "5", "21", "42"},
            {"JSRK", "2010", "0", "999999999", "0", "5", "", "21"},
            {"JD", "2001", "0", "999999999", "16", "99", "263", ""}, {"JD", "2002", "0", "999999999", "16", "99", "239", "263"},
            {"JD", "2003", "0", "999999999", "16", "99", "215", "239"}, {"JD", "2004", "0", "999999999", "16", "99", "191", "215"},
            {"JD", "2005", "0", "999999999", "16", "99", "158", "191"}, {"JD", "2006", "0", "999999999", "16", "99", "128", "158"},
            {"JD", "2007", "0", "999999999", "16", "99", "96", "128"}, {"JD", "2008", "0", "999999999", "16", "99", "64", "96"},
            {"JD", "2009", "0", "999999999", "16", "99", "32", "64"}, {"JD", "2010", "0", "999999999", "16", "99", "", "32"},
            {"JD", "2001", "0", "999999999", "11", "15", "233", ""}, {"JD", "2002", "0", "999999999", "11", "15", "211", "233"},
            {"JD", "2003", "0", "999999999", "11", "15", "189", "211"}, {"JD", "2004", "0", "999999999", "11", "15", "167", "189"},
            {"JD", "2005", "0", "999999999", "11", "15", "138", "167"}, {"JD", "2006", "0", "999999999", "11", "15", "112", "138"},
            {"JD", "2007", "0", "999999999", "11", "15", "84", "112"}, {"JD", "2008", "0", "999999999", "11", "15", "56", "84"},
            {"JD", "2009", "0", "999999999", "11", "15", "28", "56"}, {"JD", "2010", "0", "999999999", "11", "15", "", "28"},
            {"JD", "2001", "0", "999999999", "6", "10", "207", ""}, {"JD", "2002", "0", "999999999", "6", "10", "187", "207"},
            {"JD", "2003", "0", "999999999", "6", "10", "167", "187"}, {"JD", "2004", "0", "999999999", "6", "10", "147", "167"},
            {"JD", "2005", "0", "999999999", "6", "10", "122", "147"}, {"JD", "2006", "0", "999999999", "6", "10", "100", "122"},
            {"JD", "2007", "0", "999999999", "6", "10", "75", "100"}, {"JD", "2008", "0", "999999999", "6", "10", "50", "75"},
            {"JD", "2009", "0", "999999999", "6", "10", "25", "50"}, {"JD", "2010", "0", "999999999", "6", "10", "", "25"},
            {"JD", "2002", "0", "999999999", "0", "5", "157", ""}, {"JD", "2003", "0", "999999999", "0", "5", "139", "157"},
            {"JD", "2004", "0", "999999999", "0", "5", "121", "139"}, {"JD", "2005", "0", "999999999", "0", "5", "98", "121"},
            {"JD", "2006", "0", "999999999", "0", "5", "80", "98"}, {"JD", "2007", "0", "999999999", "0", "5", "60", "80"},
            {"JD", "2008", "0", "999999999", "0", "5", "40", "60"}, {"JD", "2009", "0", "999999999", "0", "5", "20", "40"},
            {"JD", "2010", "0", "999999999", "0", "5", "", "20"},
            {"JANU", "2004", "0", "999999999", "21", "99", "246", ""}, {"JANU", "2005", "0", "999999999", "21", "99", "211", "246"},
            {"JANU", "2006", "0", "999999999", "21", "99", "176", "211"}, {"JANU", "2007", "0", "999999999", "21", "99", "132", "176"},
            {"JANU", "2008", "0", "999999999", "21", "99", "88", "132"}, {"JANU", "2009", "0", "999999999", "21", "99", "44", "88"},
            {"JANU", "2010", "0", "999999999", "21", "99", "", "44"},
            {"JANU", "2004", "0", "999999999", "16", "20", "233", ""}, {"JANU", "2005", "0", "999999999", "16", "20", "200", "233"},
            {"JANU", "2006", "0", "999999999", "16", "20", "168", "200"}, {"JANU", "2007", "0", "999999999", "16", "20", "126", "168"},
            {"JANU", "2008", "0", "999999999", "16", "20", "84", "126"}, {"JANU", "2009", "0", "999999999", "16", "20", "42", "84"},
            {"JANU", "2010", "0", "999999999", "16", "20", "", "42"},
            {"JANU", "2004", "0", "999999999", "11", "15", "217", ""}, {"JANU", "2005", "0", "999999999", "11", "15", "188", "217"},
            {"JANU", "2006", "0", "999999999", "11", "15", "160", "188"}, {"JANU", "2007", "0", "999999999", "11", "15", "120", "160"},
            {"JANU", "2008", "0", "999999999", "11", "15", "80", "120"}, {"JANU", "2009", "0", "999999999", "11", "15", "40", "80"},
            {"JANU", "2010", "0", "999999999", "11", "15", "", "40"},
            {"JANU", "2004", "0", "999999999", "0", "10", "201", ""}, {"JANU", "2005", "0", "999999999", "0", "10", "176", "201"},
            {"JANU", "2006", "0", "999999999", "0", "10", "152", "176"}, {"JANU", "2007", "0", "999999999", "0", "10", "114", "152"},
            {"JANU", "2008", "0", "999999999", "0", "10", "76", "114"}, {"JANU", "2009", "0", "999999999", "0", "10", "38", "76"},
            {"JANU", "2010", "0", "999999999", "0", "10", "", "38"},
            {"JT", "2006", "0", "999999999", "10", "10", "160", ""}, {"JT", "2007", "0", "999999999", "10", "10", "120", "160"},
            {"JT", "2008", "0", "999999999", "10", "10", "80", "120"}, {"JT", "2009", "0", "999999999", "10", "10", "40", "80"},
            {"JT", "2010", "0", "999999999", "10", "10", "", "40"},
            {"JT", "2006", "0", "999999999", "15", "15", "176", ""}, {"JT", "2007", "0", "999999999", "15", "15", "132", "176"},
            {"JT", "2008", "0", "999999999", "15", "15", "88", "132"}, {"JT", "2009", "0", "999999999", "15", "15", "44", "88"},
            {"JT", "2010", "0", "999999999", "15", "15", "", "44"},
            {"JT", "2006", "0", "999999999", "20", "20", "192", ""}, {"JT", "2007", "0", "999999999", "20", "20", "144", "192"},
            {"JT", "2008", "0", "999999999", "20", "20", "96", "144"}, {"JT", "2009", "0", "999999999", "20", "20", "48", "96"},
            {"JT", "2010", "0", "999999999", "20", "20", "", "48"},
            {"JMTC", "1999", "0", "999999999", "21", "99", "659", ""}, {"JMTC", "2000", "0", "999999999", "21", "99", "579", "659"},
            {"JMTC", "2001", "0", "999999999", "21", "99", "498", "579"}, {"JMTC", "2002", "0", "999999999", "21", "99", "426", "498"},
            {"JMTC", "2003", "0", "999999999", "21", "99", "361", "426"}, {"JMTC", "2004", "0", "999999999", "21", "99", "303", "361"},
            {"JMTC", "2005", "0", "999999999", "21", "99", "247", "303"}, {"JMTC", "2006", "0", "999999999", "21", "99", "200", "247"},
            {"JMTC", "2007", "0", "999999999", "21", "99", "150", "200"}, {"JMTC", "2008", "0", "999999999", "21", "99", "100", "150"},
            {"JMTC", "2009", "0", "999999999", "21", "99", "50", "100"}, {"JMTC", "2010", "0", "999999999", "21", "99", "", "50"},
            {"JMTC", "1999", "0", "999999999", "16", "20", "598", ""}, {"JMTC", "2000", "0", "999999999", "16", "20", "525", "598"},
            {"JMTC", "2001", "0", "999999999", "16", "20", "451", "525"}, {"JMTC", "2002", "0", "999999999", "16", "20", "385", "451"},
            {"JMTC", "2003", "0", "999999999", "16", "20", "326", "385"}, {"JMTC", "2004", "0", "999999999", "16", "20", "274", "326"},
            {"JMTC", "2005", "0", "999999999", "16", "20", "223", "274"}, {"JMTC", "2006", "0", "999999999", "16", "20", "180", "223"},
            {"JMTC", "2007", "0", "999999999", "16", "20", "135", "180"}, {"JMTC", "2008", "0", "999999999", "16", "20", "90", "135"},
            {"JMTC", "2009", "0", "999999999", "16", "20", "45", "90"}, {"JMTC", "2010", "0", "999999999", "16", "20", "", "45"},
            {"JMTC", "1999", "0", "999999999", "0", "15", "543", ""}, {"JMTC", "2000", "0", "999999999", "0", "15", "476", "543"},
            {"JMTC", "2001", "0", "999999999", "0", "15", "408", "476"}, {"JMTC", "2002", "0", "999999999", "0", "15", "348", "408"},
            {"JMTC", "2003", "0", "999999999", "0", "15", "294", "348"}, {"JMTC", "2004", "0", "999999999", "0", "15", "246", "294"},
            {"JMTC", "2005", "0", "999999999", "0", "15", "199", "246"}, {"JMTC", "2006", "0", "999999999", "0", "15", "160", "199"},
            {"JMTC", "2007", "0", "999999999", "0", "15", "120", "160"}, {"JMTC", "2008", "0", "999999999", "0", "15", "80", "120"},
            {"JMTC", "2009", "0", "999999999", "0", "15", "40", "80"}, {"JMTC", "2010", "0", "999999999", "0", "15", "", "40"},
            {"JM", "2007", "0", "999999999", "11", "15", "75", ""}, {"JM", "2008", "0", "999999999", "11", "15", "50", "75"},
            {"JM", "2009", "0", "999999999", "11", "15", "25", "50"}, {"JM", "2010", "0", "999999999", "11", "15", "", "25"},
            {"JM", "2007", "0", "999999999", "5", "10", "60", ""}, {"JM", "2008", "0", "999999999", "5", "10", "40", "60"},
            {"JM", "2009", "0", "999999999", "5", "10", "20", "40"}, {"JM", "2010", "0", "999999999", "5", "10", "", "20"},
            {"CC", "2007", "0", "999999999", "21", "99", "120", ""}, {"CC", "2008", "0", "999999999", "21", "99", "80", "120"},
            {"CC", "2009", "0", "999999999", "21", "99", "40", "80"}, {"CC", "2010", "0", "999999999", "21", "99", "", "40"},
            {"CC", "2007", "0", "999999999", "16", "20", "114", ""}, {"CC", "2008", "0", "999999999", "16", "20", "76", "114"},
            {"CC", "2009", "0", "999999999", "16", "20", "38", "76"}, {"CC", "2010", "0", "999999999", "16", "20", "", "38"},
            {"CC", "2007", "0", "999999999", "11", "15", "102", ""}, {"CC", "2008", "0", "999999999", "11", "15", "68", "102"},
            {"CC", "2009", "0", "999999999", "11", "15", "34", "68"}, {"CC", "2010", "0", "999999999", "11", "15", "", "34"},
            {"CF", "2007", "0", "999999999", "21", "99", "126", ""}, {"CF", "2008", "0", "999999999", "21", "99", "84", "126"},
            {"CF", "2009", "0", "999999999", "21", "99", "42", "84"}, {"CF", "2010", "0", "999999999", "21", "99", "", "42"},
            {"CF", "2007", "0", "999999999", "16", "20", "120", ""}, {"CF", "2008", "0", "999999999", "16", "20", "80", "120"},
            {"CF", "2009", "0", "999999999", "16", "20", "40", "80"}, {"CF", "2010", "0", "999999999", "16", "20", "", "40"},
            {"CF", "2007", "0", "999999999", "11", "15", "108", ""}, {"CF", "2008", "0", "999999999", "11", "15", "72", "108"},
            {"CF", "2009", "0", "999999999", "11", "15", "36", "72"}, {"CF", "2010", "0", "999999999", "11", "15", "", "36"},
            {"JB", "2007", "0", "999999999", "20", "20", "120", ""}, {"JB", "2008", "0", "999999999", "20", "20", "80", "120"},
            {"JB", "2009", "0", "999999999", "20", "20", "40", "80"}, {"JB", "2010", "0", "999999999", "20", "20", "", "40"},
            {"JB", "2007", "0", "999999999", "15", "15", "114", ""}, {"JB", "2008", "0", "999999999", "15", "15", "76", "114"},
            {"JB", "2009", "0", "999999999", "15", "15", "38", "76"}, {"JB", "2010", "0", "999999999", "15", "15", "", "38"},
            {"JN", "2007", "0", "999999999", "21", "99", "114", ""}, {"JN", "2008", "0", "999999999", "21", "99", "76", "114"},
            {"JN", "2009", "0", "999999999", "21", "99", "38", "76"}, {"JN", "2010", "0", "999999999", "21", "99", "", "38"},
            {"JN", "2007", "0", "999999999", "16", "20", "108", ""}, {"JN", "2008", "0", "999999999", "16", "20", "72", "108"},
            {"JN", "2009", "0", "999999999", "16", "20", "36", "72"}, {"JN", "2010", "0", "999999999", "16", "20", "", "36"},
            {"JN", "2007", "0", "999999999", "11", "15", "102", ""}, {"JN", "2008", "0", "999999999", "11", "15", "68", "102"},
            {"JN", "2009", "0", "999999999", "11", "15", "34", "68"}, {"JN", "2010", "0", "999999999", "11", "15", "", "34"},
            {"JN", "2007", "0", "999999999", "0", "10", "96", ""}, {"JN", "2008", "0", "999999999", "0", "10", "64", "96"},
            {"JN", "2009", "0", "999999999", "0", "10", "32", "64"}, {"JN", "2010", "0", "999999999", "0", "10", "", "32"},
            {"JP", "2007", "0", "999999999", "25", "25", "144", ""}, {"JP", "2008", "0", "999999999", "25", "25", "96", "144"},
            {"JP", "2009", "0", "999999999", "25", "25", "48", "96"}, {"JP", "2010", "0", "999999999", "25", "25", "", "48"},
            {"JP", "2007", "0", "999999999", "20", "20", "132", ""}, {"JP", "2008", "0", "999999999", "20", "20", "88", "132"},
            {"JP", "2009", "0", "999999999", "20", "20", "44", "88"}, {"JP", "2010", "0", "999999999", "20", "20", "", "44"},
            {"JP", "2007", "0", "999999999", "10", "15", "120", ""}, {"JP", "2008", "0", "999999999", "10", "15", "80", "120"},
            {"JP", "2009", "0", "999999999", "10", "15", "40", "80"}, {"JP", "2010", "0", "999999999", "10", "15", "", "40"},
            {"JA186", "2007", "0", "999999999", "21", "99", "90", ""}, {"JA186", "2008", "0", "999999999", "21", "99", "60", "90"},
            {"JA186", "2009", "0", "999999999", "21", "99", "30", "60"}, {"JA186", "2010", "0", "999999999", "21", "99", "", "30"},
            {"JA186", "2007", "0", "999999999", "16", "20", "90", ""}, {"JA186", "2008", "0", "999999999", "16", "20", "60", "90"},
            {"JA186", "2009", "0", "999999999", "16", "20", "30", "60"}, {"JA186", "2010", "0", "999999999", "16", "20", "", "30"},
            {"JA186", "2007", "0", "999999999", "10", "15", "90", ""}, {"JA186", "2008", "0", "999999999", "10", "15", "60", "90"},
            {"JA186", "2009", "0", "999999999", "10", "15", "30", "60"}, {"JA186", "2010", "0", "999999999", "10", "15", "", "30"},
            {"JB1", "2008", "0", "999999999", "20", "20", "60", ""}, {"JB1", "2009", "0", "999999999", "20", "20", "30", "60"},
            {"JB1", "2010", "0", "999999999", "20", "20", "", "30"},
            {"JB1", "2008", "0", "999999999", "15", "15", "56", ""}, {"JB1", "2009", "0", "999999999", "15", "15", "28", "56"},
            {"JB1", "2010", "0", "999999999", "15", "15", "", "28"}
    };

    /**
     * Returns the year in column 1 of the first UPDA.minmax row whose column 0 equals Prod, or 0
     * when no row does. Every row's column 1 is parsed before the key is compared in the second
     * loop, so each row must hold integer text or the call throws.
     */
    public static int DFirst_min(double Sum_Assured, String Prod) {
        String MinYear = "0";
        int i = 0;
        // Finds the first row for Prod and records its year.
        for (i = 0; i < UPDA.minmax.length; i++) {
            if (UPDA.minmax[i][0].equals(Prod)) {
                MinYear = UPDA.minmax[i][1];
                break;
            }
        }
        // Starts over and returns the first row for Prod whose year is at or below the recorded
        // one. That is the same first row, because no earlier row has the key.
        for (i = 0; i < UPDA.minmax.length; i++) {
            if (Integer.parseInt(UPDA.minmax[i][1]) <= Integer.parseInt(MinYear)
                    && UPDA.minmax[i][0].equals(Prod)) {
                return Integer.parseInt(UPDA.minmax[i][1]);
            }
        }
        // Reached only when no row carries the key.
        return 0;
    }

    /**
     * Takes the year of the last UPDA.minmax row for Prod, then returns the year of the first row
     * for Prod whose year is at least that one. With rows in rising year order this is the last
     * year. With an EN 2010 row listed before an EN 1987 row, it returns 2010. No row for Prod
     * gives 0, which in maturitycalc clamps Y to the full term and makes the First_Rate lookup
     * find nothing.
     */
    public static int DFirst_max(double Sum_Assured, String Prod) {
        String MaxYear = "0";
        // Has no break, so MaxYear ends as the year of the last matching row.
        for (int i = 0; i < UPDA.minmax.length; i++) {
            if (UPDA.minmax[i][0].equals(Prod)) {
                MaxYear = UPDA.minmax[i][1];
            }
        }
        // The parse again runs before the key test, so every row's column 1 must be integer text.
        for (int i = 0; i < UPDA.minmax.length; i++) {
            if (Integer.parseInt(UPDA.minmax[i][1]) >= Integer.parseInt(MaxYear) && UPDA.minmax[i][0].equals(Prod)) {
                return Integer.parseInt(UPDA.minmax[i][1]);
            }
        }
        return 0;
    }

    /**
     * Bonus rows for sums 0 to 25000, in nb0's layout, for the WL, EN and JMJS keys only. WL rows
     * carry a term range of 0 to 0, which NewBonusRate matches through column 4 and DFirst through
     * a term of 0. EN and JMJS rows cover terms 21 to 99. Many cells hold decimal text such as
     * 2952.5. NewBonusRate parses these as double, while DFirst parses column 7 with parseInt,
     * which takes whole-number text only.
     */
    public static String[][] nb25000 = {
            {"WL", "1956", "0", "25000", "0", "0", "2935", "2952.5"}, {"WL", "1957", "0", "25000", "0", "0", "2919", "2936.5"}, {"WL", "1958", "0", "25000", "0", "0", "2903", "2920.5"}, {"WL", "1959", "0", "25000", "0", "0", "2887", "2904.5"},
            {"WL", "1960", "0", "25000", "0", "0", "2871", "2888.5"}, {"WL", "1961", "0", "25000", "0", "0", "2855", "2872.5"}, {"WL", "1962", "0", "25000", "0", "0", "2839", "2856.5"}, {"WL", "1963", "0", "25000", "0", "0", "2821.5", "2839"},
            {"WL", "1964", "0", "25000", "0", "0", "2801.5", "2821.5"}, {"WL", "1965", "0", "25000", "0", "0", "2779.5", "2801.5"}, {"WL", "1966", "0", "25000", "0", "0", "2756.5", "2779.5"}, {"WL", "1967", "0", "25000", "0", "0", "2733.5", "2756.5"},
            {"WL", "1968", "0", "25000", "0", "0", "2707.5", "2733.5"}, {"WL", "1969", "0", "25000", "0", "0", "2681.5", "2707.5"}, {"WL", "1970", "0", "25000", "0", "0", "2652.5", "2681.5"}, {"WL", "1971", "0", "25000", "0", "0", "2620", "2652.5"},
            {"WL", "1972", "0", "25000", "0", "0", "2590", "2620"}, {"WL", "1973", "0", "25000", "0", "0", "2559", "2590"}, {"WL", "1974", "0", "25000", "0", "0", "2528", "2559"}, {"WL", "1975", "0", "25000", "0", "0", "2497", "2528"},
            {"WL", "1976", "0", "25000", "0", "0", "2464.5", "2497"}, {"WL", "1977", "0", "25000", "0", "0", "2432.5", "2464.5"}, {"WL", "1978", "0", "25000", "0", "0", "2394.5", "2432.5"}, {"WL", "1979", "0", "25000", "0", "0", "2356.5", "2394.5"},
            {"WL", "1980", "0", "25000", "0", "0", "2314.5", "2356.5"}, {"WL", "1981", "0", "25000", "0", "0", "2274.5", "2314.5"}, {"WL", "1982", "0", "25000", "0", "0", "2227", "2274.5"}, {"WL", "1983", "0", "25000", "0", "0", "2179.5", "2227"},
            {"WL", "1984", "0", "25000", "0", "0", "2119.5", "2179.5"}, {"WL", "1985", "0", "25000", "0", "0", "2060.5", "2119.5"}, {"WL", "1986", "0", "25000", "0", "0", "1993.5", "2060.5"}, {"WL", "1987", "0", "25000", "0", "0", "1919", "1993.5"},
            {"WL", "1988", "0", "25000", "0", "0", "1839.5", "1919"}, {"WL", "1989", "0", "25000", "0", "0", "1757.5", "1839.5"}, {"WL", "1990", "0", "25000", "0", "0", "1673", "1757.5"}, {"WL", "1991", "0", "25000", "0", "0", "1587", "1673"},
            {"WL", "1992", "0", "25000", "0", "0", "1501", "1587"}, {"WL", "1993", "0", "25000", "0", "0", "1415", "1501"}, {"WL", "1994", "0", "25000", "0", "0", "1331", "1415"}, {"WL", "1995", "0", "25000", "0", "0", "1243", "1331"},
            {"WL", "1996", "0", "25000", "0", "0", "1157", "1243"}, {"WL", "1997", "0", "25000", "0", "0", "1067", "1157"}, {"WL", "1998", "0", "25000", "0", "0", "976", "1067"}, {"WL", "1999", "0", "25000", "0", "0", "883", "976"},
            {"WL", "2000", "0", "25000", "0", "0", "788", "883"}, {"WL", "2001", "0", "25000", "0", "0", "692", "788"}, {"WL", "2002", "0", "25000", "0", "0", "592", "692"}, {"WL", "2003", "0", "25000", "0", "0", "502", "592"},
            {"WL", "2004", "0", "25000", "0", "0", "422", "502"}, {"WL", "2005", "0", "25000", "0", "0", "346", "422"}, {"WL", "2006", "0", "25000", "0", "0", "280", "346"}, {"WL", "2007", "0", "25000", "0", "0", "210", "280"},
            {"WL", "2008", "0", "25000", "0", "0", "140", "210"}, {"WL", "2009", "0", "25000", "0", "0", "70", "140"}, {"WL", "2010", "0", "25000", "0", "0", "", "70"},
            {"EN", "1956", "0", "25000", "21", "99", "2316.2", "2330.2"}, {"EN", "1957", "0", "25000", "21", "99", "2303.4", "2317.4"}, {"EN", "1958", "0", "25000", "21", "99", "2290.6", "2304.6"}, {"EN", "1959", "0", "25000", "21", "99", "2277.8", "2291.8"},
            {"EN", "1960", "0", "25000", "21", "99", "2265", "2279"}, {"EN", "1961", "0", "25000", "21", "99", "2252.2", "2266.2"}, {"EN", "1962", "0", "25000", "21", "99", "2239.4", "2253.4"}, {"EN", "1963", "0", "25000", "21", "99", "2225.4", "2239.4"},
            {"EN", "1964", "0", "25000", "21", "99", "2209.4", "2225.4"}, {"EN", "1965", "0", "25000", "21", "99", "2191.4", "2209.4"}, {"EN", "1966", "0", "25000", "21", "99", "2172.4", "2191.4"}, {"EN", "1967", "0", "25000", "21", "99", "2153.4", "2172.4"},
            {"EN", "1968", "0", "25000", "21", "99", "2131.8", "2153.4"}, {"EN", "1969", "0", "25000", "21", "99", "2110.2", "2131.8"}, {"EN", "1970", "0", "25000", "21", "99", "2085.6", "2110.2"}, {"EN", "1971", "0", "25000", "21", "99", "2057.5", "2085.6"},
            {"EN", "1972", "0", "25000", "21", "99", "2031.9", "2057.5"}, {"EN", "1973", "0", "25000", "21", "99", "2005.3", "2031.9"}, {"EN", "1974", "0", "25000", "21", "99", "1978.7", "2005.3"}, {"EN", "1975", "0", "25000", "21", "99", "1952.1", "1978.7"},
            {"EN", "1976", "0", "25000", "21", "99", "1924.6", "1952.1"}, {"EN", "1977", "0", "25000", "21", "99", "1897.6", "1924.6"}, {"EN", "1978", "0", "25000", "21", "99", "1865.8", "1897.6"}, {"EN", "1979", "0", "25000", "21", "99", "1834", "1865.8"},
            {"EN", "1980", "0", "25000", "21", "99", "1799", "1834"}, {"EN", "1981", "0", "25000", "21", "99", "1766", "1799"}, {"EN", "1982", "0", "25000", "21", "99", "1727", "1766"}, {"EN", "1983", "0", "25000", "21", "99", "1688", "1727"},
            {"EN", "1984", "0", "25000", "21", "99", "1639", "1688"}, {"EN", "1985", "0", "25000", "21", "99", "1591", "1639"}, {"EN", "1986", "0", "25000", "21", "99", "1537", "1591"}, {"EN", "1987", "0", "25000", "21", "99", "1477", "1537"},
            {"EN", "1988", "0", "25000", "21", "99", "1413", "1477"}, {"EN", "1989", "0", "25000", "21", "99", "1347", "1413"}, {"EN", "1990", "0", "25000", "21", "99", "1279", "1347"}, {"EN", "1991", "0", "25000", "21", "99", "1210", "1279"},
            {"EN", "1992", "0", "25000", "21", "99", "1141", "1210"}, {"EN", "1993", "0", "25000", "21", "99", "1072", "1141"}, {"EN", "1994", "0", "25000", "21", "99", "1005", "1072"}, {"EN", "1995", "0", "25000", "21", "99", "934", "1005"},
            {"EN", "1996", "0", "25000", "21", "99", "865", "934"}, {"EN", "1997", "0", "25000", "21", "99", "792", "865"}, {"EN", "1998", "0", "25000", "21", "99", "718", "792"}, {"EN", "1999", "0", "25000", "21", "99", "642", "718"},
            {"EN", "2000", "0", "25000", "21", "99", "564", "642"}, {"EN", "2001", "0", "25000", "21", "99", "485", "564"}, {"EN", "2002", "0", "25000", "21", "99", "414", "485"}, {"EN", "2003", "0", "25000", "21", "99", "350", "414"},
            {"EN", "2004", "0", "25000", "21", "99", "293", "350"}, {"EN", "2005", "0", "25000", "21", "99", "238", "293"}, {"EN", "2006", "0", "25000", "21", "99", "192", "238"}, {"EN", "2007", "0", "25000", "21", "99", "144", "192"},
            {"EN", "2008", "0", "25000", "21", "99", "96", "144"}, {"EN", "2009", "0", "25000", "21", "99", "48", "96"}, {"EN", "2010", "0", "25000", "21", "99", "", "48"},
            {"JMJS", "1957", "0", "25000", "21", "99", "2312.4", ""}, {"JMJS", "1958", "0", "25000", "21", "99", "2299.6", "2313.6"}, {"JMJS", "1959", "0", "25000", "21", "99", "2286.8", "2300.8"}, {"JMJS", "1960", "0", "25000", "21", "99", "2274", "2288"},
            {"JMJS", "1961", "0", "25000", "21", "99", "2261.2", "2275.2"}, {"JMJS", "1962", "0", "25000", "21", "99", "2248.4", "2262.4"}, {"JMJS", "1963", "0", "25000", "21", "99", "2234.4", "2248.4"}, {"JMJS", "1964", "0", "25000", "21", "99", "2218.4", "2234.4"},
            {"JMJS", "1965", "0", "25000", "21", "99", "2200.4", "2218.4"}, {"JMJS", "1966", "0", "25000", "21", "99", "2181.4", "2200.4"}, {"JMJS", "1967", "0", "25000", "21", "99", "2162.4", "2181.4"}, {"JMJS", "1968", "0", "25000", "21", "99", "2140.8", "2162.4"},
            {"JMJS", "1969", "0", "25000", "21", "99", "2119.2", "2140.8"}, {"JMJS", "1970", "0", "25000", "21", "99", "2094.6", "2119.2"}, {"JMJS", "1971", "0", "25000", "21", "99", "2066.5", "2094.6"}, {"JMJS", "1972", "0", "25000", "21", "99", "2040.9", "2066.5"},
            {"JMJS", "1973", "0", "25000", "21", "99", "2014.3", "2040.9"}, {"JMJS", "1974", "0", "25000", "21", "99", "1987.7", "2014.3"}, {"JMJS", "1975", "0", "25000", "21", "99", "1961.1", "1987.7"}, {"JMJS", "1976", "0", "25000", "21", "99", "1933.6", "1961.1"},
            {"JMJS", "1977", "0", "25000", "21", "99", "1906.6", "1933.6"}, {"JMJS", "1978", "0", "25000", "21", "99", "1874.8", "1906.6"}, {"JMJS", "1979", "0", "25000", "21", "99", "1843", "1874.8"}, {"JMJS", "1980", "0", "25000", "21", "99", "1808", "1843"},
            {"JMJS", "1981", "0", "25000", "21", "99", "1775", "1808"}, {"JMJS", "1982", "0", "25000", "21", "99", "1736", "1775"}, {"JMJS", "1983", "0", "25000", "21", "99", "1697", "1736"}, {"JMJS", "1984", "0", "25000", "21", "99", "1648", "1697"},
            {"JMJS", "1985", "0", "25000", "21", "99", "1600", "1648"}, {"JMJS", "1986", "0", "25000", "21", "99", "1546", "1600"}, {"JMJS", "1987", "0", "25000", "21", "99", "1486", "1546"}, {"JMJS", "1988", "0", "25000", "21", "99", "1422", "1486"},
            {"JMJS", "1989", "0", "25000", "21", "99", "1356", "1422"}, {"JMJS", "1990", "0", "25000", "21", "99", "1288", "1356"}, {"JMJS", "1991", "0", "25000", "21", "99", "1219", "1288"}, {"JMJS", "1992", "0", "25000", "21", "99", "1150", "1219"},
            {"JMJS", "1993", "0", "25000", "21", "99", "1081", "1150"}, {"JMJS", "1994", "0", "25000", "21", "99", "1014", "1081"}, {"JMJS", "1995", "0", "25000", "21", "99", "943", "1014"}, {"JMJS", "1996", "0", "25000", "21", "99", "874", "943"},
            {"JMJS", "1997", "0", "25000", "21", "99", "801", "874"}, {"JMJS", "1998", "0", "25000", "21", "99", "727", "801"}, {"JMJS", "1999", "0", "25000", "21", "99", "651", "727"}, {"JMJS", "2000", "0", "25000", "21", "99", "571", "651"},
            {"JMJS", "2001", "0", "25000", "21", "99", "490", "571"}, {"JMJS", "2002", "0", "25000", "21", "99", "418", "490"}, {"JMJS", "2003", "0", "25000", "21", "99", "353", "418"}, {"JMJS", "2004", "0", "25000", "21", "99", "295", "353"},
            {"JMJS", "2005", "0", "25000", "21", "99", "239", "295"}, {"JMJS", "2006", "0", "25000", "21", "99", "192", "239"}, {"JMJS", "2007", "0", "25000", "21", "99", "144", "192"}, {"JMJS", "2008", "0", "25000", "21", "99", "96", "144"},
            {"JMJS", "2009", "0", "25000", "21", "99", "48", "96"}, {"JMJS", "2010", "0", "25000", "21", "99", "", "48"}

    };

    /**
     * Same layout and keys for sums 25001 to 50000. Column 6 matches nb25000 from 1976 onward and
     * is higher in earlier years: WL 1975 has 2504.5 here against 2497.
     */
    public static String[][] nb50000 = {
            {"WL", "1956", "25001", "50000", "0", "0", "2950", "2967.5"}, {"WL", "1957", "25001", "50000", "0", "0", "2934", "2951.5"}, {"WL", "1958", "25001", "50000", "0", "0", "2918", "2935.5"}, {"WL", "1959", "25001", "50000", "0", "0", "2902", "2919.5"},
            {"WL", "1960", "25001", "50000", "0", "0", "2886", "2903.5"}, {"WL", "1961", "25001", "50000", "0", "0", "2870", "2887.5"}, {"WL", "1962", "25001", "50000", "0", "0", "2854", "2871.5"}, {"WL", "1963", "25001", "50000", "0", "0", "2836.5", "2854"},
            {"WL", "1964", "25001", "50000", "0", "0", "2816.5", "2836.5"}, {"WL", "1965", "25001", "50000", "0", "0", "2794.5", "2816.5"}, {"WL", "1966", "25001", "50000", "0", "0", "2771.5", "2794.5"}, {"WL", "1967", "25001", "50000", "0", "0", "2748.5", "2771.5"},
            {"WL", "1968", "25001", "50000", "0", "0", "2722.5", "2748.5"}, {"WL", "1969", "25001", "50000", "0", "0", "2696.5", "2722.5"}, {"WL", "1970", "25001", "50000", "0", "0", "2667.5", "2696.5"}, {"WL", "1971", "25001", "50000", "0", "0", "2627.5", "2667.5"},
            {"WL", "1972", "25001", "50000", "0", "0", "2597.5", "2627.5"}, {"WL", "1973", "25001", "50000", "0", "0", "2566.5", "2597.5"}, {"WL", "1974", "25001", "50000", "0", "0", "2535.5", "2566.5"}, {"WL", "1975", "25001", "50000", "0", "0", "2504.5", "2535.5"},
            {"WL", "1976", "25001", "50000", "0", "0", "2464.5", "2504.5"}, {"WL", "1977", "25001", "50000", "0", "0", "2432.5", "2464.5"}, {"WL", "1978", "25001", "50000", "0", "0", "2394.5", "2432.5"}, {"WL", "1979", "25001", "50000", "0", "0", "2356.5", "2394.5"},
            {"WL", "1980", "25001", "50000", "0", "0", "2314.5", "2356.5"}, {"WL", "1981", "25001", "50000", "0", "0", "2274.5", "2314.5"}, {"WL", "1982", "25001", "50000", "0", "0", "2227", "2274.5"}, {"WL", "1983", "25001", "50000", "0", "0", "2179.5", "2227"},
            {"WL", "1984", "25001", "50000", "0", "0", "2119.5", "2179.5"}, {"WL", "1985", "25001", "50000", "0", "0", "2060.5", "2119.5"}, {"WL", "1986", "25001", "50000", "0", "0", "1993.5", "2060.5"}, {"WL", "1987", "25001", "50000", "0", "0", "1919", "1993.5"},
            {"WL", "1988", "25001", "50000", "0", "0", "1839.5", "1919"}, {"WL", "1989", "25001", "50000", "0", "0", "1757.5", "1839.5"}, {"WL", "1990", "25001", "50000", "0", "0", "1673", "1757.5"}, {"WL", "1991", "25001", "50000", "0", "0", "1587", "1673"},
            {"WL", "1992", "25001", "50000", "0", "0", "1501", "1587"}, {"WL", "1993", "25001", "50000", "0", "0", "1415", "1501"}, {"WL", "1994", "25001", "50000", "0", "0", "1331", "1415"}, {"WL", "1995", "25001", "50000", "0", "0", "1243", "1331"},
            {"WL", "1996", "25001", "50000", "0", "0", "1157", "1243"}, {"WL", "1997", "25001", "50000", "0", "0", "1067", "1157"}, {"WL", "1998", "25001", "50000", "0", "0", "976", "1067"}, {"WL", "1999", "25001", "50000", "0", "0", "883", "976"},
            {"WL", "2000", "25001", "50000", "0", "0", "788", "883"}, {"WL", "2001", "25001", "50000", "0", "0", "692", "788"}, {"WL", "2002", "25001", "50000", "0", "0", "592", "692"}, {"WL", "2003", "25001", "50000", "0", "0", "502", "592"},
            {"WL", "2004", "25001", "50000", "0", "0", "422", "502"}, {"WL", "2005", "25001", "50000", "0", "0", "346", "422"}, {"WL", "2006", "25001", "50000", "0", "0", "280", "346"}, {"WL", "2007", "25001", "50000", "0", "0", "210", "280"},
            {"WL", "2008", "25001", "50000", "0", "0", "140", "210"}, {"WL", "2009", "25001", "50000", "0", "0", "70", "140"}, {"WL", "2010", "25001", "50000", "0", "0", "", "70"},
            {"EN", "1956", "25001", "50000", "21", "99", "2331.2", "2345.2"}, {"EN", "1957", "25001", "50000", "21", "99", "2318.4", "2332.4"}, {"EN", "1958", "25001", "50000", "21", "99", "2305.6", "2319.6"}, {"EN", "1959", "25001", "50000", "21", "99", "2292.8", "2306.8"},
            {"EN", "1960", "25001", "50000", "21", "99", "2280", "2294"}, {"EN", "1961", "25001", "50000", "21", "99", "2267.2", "2281.2"}, {"EN", "1962", "25001", "50000", "21", "99", "2254.4", "2268.4"}, {"EN", "1963", "25001", "50000", "21", "99", "2240.4", "2254.4"},
            {"EN", "1964", "25001", "50000", "21", "99", "2224.4", "2240.4"}, {"EN", "1965", "25001", "50000", "21", "99", "2206.4", "2224.4"}, {"EN", "1966", "25001", "50000", "21", "99", "2187.4", "2206.4"}, {"EN", "1967", "25001", "50000", "21", "99", "2168.4", "2187.4"},
            {"EN", "1968", "25001", "50000", "21", "99", "2146.8", "2168.4"}, {"EN", "1969", "25001", "50000", "21", "99", "2125.2", "2146.8"}, {"EN", "1970", "25001", "50000", "21", "99", "2100.6", "2125.2"}, {"EN", "1971", "25001", "50000", "21", "99", "2065", "2100.6"},
            {"EN", "1972", "25001", "50000", "21", "99", "2039.4", "2065"}, {"EN", "1973", "25001", "50000", "21", "99", "2012.8", "2039.4"}, {"EN", "1974", "25001", "50000", "21", "99", "1986.2", "2012.8"}, {"EN", "1975", "25001", "50000", "21", "99", "1959.6", "1986.2"},
            {"EN", "1976", "25001", "50000", "21", "99", "1924.6", "1959.6"}, {"EN", "1977", "25001", "50000", "21", "99", "1897.6", "1924.6"}, {"EN", "1978", "25001", "50000", "21", "99", "1865.8", "1897.6"}, {"EN", "1979", "25001", "50000", "21", "99", "1834", "1865.8"},
            {"EN", "1980", "25001", "50000", "21", "99", "1799", "1834"}, {"EN", "1981", "25001", "50000", "21", "99", "1766", "1799"}, {"EN", "1982", "25001", "50000", "21", "99", "1727", "1766"}, {"EN", "1983", "25001", "50000", "21", "99", "1688", "1727"},
            {"EN", "1984", "25001", "50000", "21", "99", "1639", "1688"}, {"EN", "1985", "25001", "50000", "21", "99", "1591", "1639"}, {"EN", "1986", "25001", "50000", "21", "99", "1537", "1591"}, {"EN", "1987", "25001", "50000", "21", "99", "1477", "1537"},
            {"EN", "1988", "25001", "50000", "21", "99", "1413", "1477"}, {"EN", "1989", "25001", "50000", "21", "99", "1347", "1413"}, {"EN", "1990", "25001", "50000", "21", "99", "1279", "1347"}, {"EN", "1991", "25001", "50000", "21", "99", "1210", "1279"},
            {"EN", "1992", "25001", "50000", "21", "99", "1141", "1210"}, {"EN", "1993", "25001", "50000", "21", "99", "1072", "1141"}, {"EN", "1994", "25001", "50000", "21", "99", "1005", "1072"}, {"EN", "1995", "25001", "50000", "21", "99", "934", "1005"},
            {"EN", "1996", "25001", "50000", "21", "99", "865", "934"}, {"EN", "1997", "25001", "50000", "21", "99", "792", "865"}, {"EN", "1998", "25001", "50000", "21", "99", "718", "792"}, {"EN", "1999", "25001", "50000", "21", "99", "642", "718"},
            {"EN", "2000", "25001", "50000", "21", "99", "564", "642"}, {"EN", "2001", "25001", "50000", "21", "99", "485", "564"}, {"EN", "2002", "25001", "50000", "21", "99", "414", "485"}, {"EN", "2003", "25001", "50000", "21", "99", "350", "414"},
            {"EN", "2004", "25001", "50000", "21", "99", "293", "350"}, {"EN", "2005", "25001", "50000", "21", "99", "238", "293"}, {"EN", "2006", "25001", "50000", "21", "99", "192", "238"}, {"EN", "2007", "25001", "50000", "21", "99", "144", "192"},
            {"EN", "2008", "25001", "50000", "21", "99", "96", "144"}, {"EN", "2009", "25001", "50000", "21", "99", "48", "96"}, {"EN", "2010", "25001", "50000", "21", "99", "", "48"},
            {"JMJS", "1957", "25001", "50000", "21", "99", "2327.4", ""}, {"JMJS", "1958", "25001", "50000", "21", "99", "2314.6", "2328.6"}, {"JMJS", "1959", "25001", "50000", "21", "99", "2301.8", "2315.8"}, {"JMJS", "1960", "25001", "50000", "21", "99", "2289", "2303"},
            {"JMJS", "1961", "25001", "50000", "21", "99", "2276.2", "2290.2"}, {"JMJS", "1962", "25001", "50000", "21", "99", "2263.4", "2277.4"}, {"JMJS", "1963", "25001", "50000", "21", "99", "2249.4", "2263.4"}, {"JMJS", "1964", "25001", "50000", "21", "99", "2233.4", "2249.4"},
            {"JMJS", "1965", "25001", "50000", "21", "99", "2215.4", "2233.4"}, {"JMJS", "1966", "25001", "50000", "21", "99", "2196.4", "2215.4"}, {"JMJS", "1967", "25001", "50000", "21", "99", "2177.4", "2196.4"}, {"JMJS", "1968", "25001", "50000", "21", "99", "2155.8", "2177.4"},
            {"JMJS", "1969", "25001", "50000", "21", "99", "2134.2", "2155.8"}, {"JMJS", "1970", "25001", "50000", "21", "99", "2109.6", "2134.2"}, {"JMJS", "1971", "25001", "50000", "21", "99", "2074", "2109.6"}, {"JMJS", "1972", "25001", "50000", "21", "99", "2048.4", "2074"},
            {"JMJS", "1973", "25001", "50000", "21", "99", "2021.8", "2048.4"}, {"JMJS", "1974", "25001", "50000", "21", "99", "1995.2", "2021.8"}, {"JMJS", "1975", "25001", "50000", "21", "99", "1968.6", "1995.2"}, {"JMJS", "1976", "25001", "50000", "21", "99", "1933.6", "1968.6"},
            {"JMJS", "1977", "25001", "50000", "21", "99", "1906.6", "1933.6"}, {"JMJS", "1978", "25001", "50000", "21", "99", "1874.8", "1906.6"}, {"JMJS", "1979", "25001", "50000", "21", "99", "1843", "1874.8"}, {"JMJS", "1980", "25001", "50000", "21", "99", "1808", "1843"},
            {"JMJS", "1981", "25001", "50000", "21", "99", "1775", "1808"}, {"JMJS", "1982", "25001", "50000", "21", "99", "1736", "1775"}, {"JMJS", "1983", "25001", "50000", "21", "99", "1697", "1736"}, {"JMJS", "1984", "25001", "50000", "21", "99", "1648", "1697"},
            {"JMJS", "1985", "25001", "50000", "21", "99", "1600", "1648"}, {"JMJS", "1986", "25001", "50000", "21", "99", "1546", "1600"}, {"JMJS", "1987", "25001", "50000", "21", "99", "1486", "1546"}, {"JMJS", "1988", "25001", "50000", "21", "99", "1422", "1486"},
            {"JMJS", "1989", "25001", "50000", "21", "99", "1356", "1422"}, {"JMJS", "1990", "25001", "50000", "21", "99", "1288", "1356"}, {"JMJS", "1991", "25001", "50000", "21", "99", "1219", "1288"}, {"JMJS", "1992", "25001", "50000", "21", "99", "1150", "1219"},
            {"JMJS", "1993", "25001", "50000", "21", "99", "1081", "1150"}, {"JMJS", "1994", "25001", "50000", "21", "99", "1014", "1081"}, {"JMJS", "1995", "25001", "50000", "21", "99", "943", "1014"}, {"JMJS", "1996", "25001", "50000", "21", "99", "874", "943"},
            {"JMJS", "1997", "25001", "50000", "21", "99", "801", "874"}, {"JMJS", "1998", "25001", "50000", "21", "99", "727", "801"}, {"JMJS", "1999", "25001", "50000", "21", "99", "651", "727"}, {"JMJS", "2000", "25001", "50000", "21", "99", "571", "651"},
            {"JMJS", "2001", "25001", "50000", "21", "99", "490", "571"}, {"JMJS", "2002", "25001", "50000", "21", "99", "418", "490"}, {"JMJS", "2003", "25001", "50000", "21", "99", "353", "418"}, {"JMJS", "2004", "25001", "50000", "21", "99", "295", "353"},
            {"JMJS", "2005", "25001", "50000", "21", "99", "239", "295"}, {"JMJS", "2006", "25001", "50000", "21", "99", "192", "239"}, {"JMJS", "2007", "25001", "50000", "21", "99", "144", "192"}, {"JMJS", "2008", "25001", "50000", "21", "99", "96", "144"},
            {"JMJS", "2009", "25001", "50000", "21", "99", "48", "96"}, {"JMJS", "2010", "25001", "50000", "21", "99", "", "48"}
    };

    /**
     * Same layout and keys for sums 50001 to 999999999. Column 6 again matches the other bands
     * from 1976 onward and is higher before that: WL 1975 has 2514.5.
     */
    public static String[][] nb50001 = {

            {"WL", "1956", "50001", "999999999", "0", "0", "2970", "2987.5"}, {"WL", "1957", "50001", "999999999", "0", "0", "2954", "2971.5"},
            {"WL", "1958", "50001", "999999999", "0", "0", "2938", "2955.5"}, {"WL", "1959", "50001", "999999999", "0", "0", "2922", "2939.5"},
            {"WL", "1960", "50001", "999999999", "0", "0", "2906", "2923.5"}, {"WL", "1961", "50001", "999999999", "0", "0", "2890", "2907.5"},
            {"WL", "1962", "50001", "999999999", "0", "0", "2874", "2891.5"}, {"WL", "1963", "50001", "999999999", "0", "0", "2856.5", "2874"},
            {"WL", "1964", "50001", "999999999", "0", "0", "2836.5", "2856.5"}, {"WL", "1965", "50001", "999999999", "0", "0", "2814.5", "2836.5"},
            {"WL", "1966", "50001", "999999999", "0", "0", "2791.5", "2814.5"}, {"WL", "1967", "50001", "999999999", "0", "0", "2768.5", "2791.5"},
            {"WL", "1968", "50001", "999999999", "0", "0", "2742.5", "2768.5"}, {"WL", "1969", "50001", "999999999", "0", "0", "2716.5", "2742.5"},
            {"WL", "1970", "50001", "999999999", "0", "0", "2687.5", "2716.5"}, {"WL", "1971", "50001", "999999999", "0", "0", "2637.5", "2687.5"},
            {"WL", "1972", "50001", "999999999", "0", "0", "2607.5", "2637.5"}, {"WL", "1973", "50001", "999999999", "0", "0", "2576.5", "2607.5"},
            {"WL", "1974", "50001", "999999999", "0", "0", "2545.5", "2576.5"}, {"WL", "1975", "50001", "999999999", "0", "0", "2514.5", "2545.5"},
            {"WL", "1976", "50001", "999999999", "0", "0", "2464.5", "2514.5"}, {"WL", "1977", "50001", "999999999", "0", "0", "2432.5", "2464.5"},
            {"WL", "1978", "50001", "999999999", "0", "0", "2394.5", "2432.5"}, {"WL", "1979", "50001", "999999999", "0", "0", "2356.5", "2394.5"},
            {"WL", "1980", "50001", "999999999", "0", "0", "2314.5", "2356.5"}, {"WL", "1981", "50001", "999999999", "0", "0", "2274.5", "2314.5"},
            {"WL", "1982", "50001", "999999999", "0", "0", "2227", "2274.5"}, {"WL", "1983", "50001", "999999999", "0", "0", "2179.5", "2227"},
            {"WL", "1984", "50001", "999999999", "0", "0", "2119.5", "2179.5"}, {"WL", "1985", "50001", "999999999", "0", "0", "2060.5", "2119.5"},
            {"WL", "1986", "50001", "999999999", "0", "0", "1993.5", "2060.5"}, {"WL", "1987", "50001", "999999999", "0", "0", "1919", "1993.5"},
            {"WL", "1988", "50001", "999999999", "0", "0", "1839.5", "1919"}, {"WL", "1989", "50001", "999999999", "0", "0", "1757.5", "1839.5"},
            {"WL", "1990", "50001", "999999999", "0", "0", "1673", "1757.5"}, {"WL", "1991", "50001", "999999999", "0", "0", "1587", "1673"},
            {"WL", "1992", "50001", "999999999", "0", "0", "1501", "1587"}, {"WL", "1993", "50001", "999999999", "0", "0", "1415", "1501"},
            {"WL", "1994", "50001", "999999999", "0", "0", "1331", "1415"}, {"WL", "1995", "50001", "999999999", "0", "0", "1243", "1331"},
            {"WL", "1996", "50001", "999999999", "0", "0", "1157", "1243"}, {"WL", "1997", "50001", "999999999", "0", "0", "1067", "1157"},
            {"WL", "1998", "50001", "999999999", "0", "0", "976", "1067"}, {"WL", "1999", "50001", "999999999", "0", "0", "883", "976"},
            {"WL", "2000", "50001", "999999999", "0", "0", "788", "883"}, {"WL", "2001", "50001", "999999999", "0", "0", "692", "788"},
            {"WL", "2002", "50001", "999999999", "0", "0", "592", "692"}, {"WL", "2003", "50001", "999999999", "0", "0", "502", "592"},
            {"WL", "2004", "50001", "999999999", "0", "0", "422", "502"}, {"WL", "2005", "50001", "999999999", "0", "0", "346", "422"},
            {"WL", "2006", "50001", "999999999", "0", "0", "280", "346"}, {"WL", "2007", "50001", "999999999", "0", "0", "210", "280"},
            {"WL", "2008", "50001", "999999999", "0", "0", "140", "210"}, {"WL", "2009", "50001", "999999999", "0", "0", "70", "140"},
            {"WL", "2010", "50001", "999999999", "0", "0", "", "70"}, {"EN", "1956", "50001", "999999999", "21", "99", "2351.2", "2365.2"},
            {"EN", "1957", "50001", "999999999", "21", "99", "2338.4", "2352.4"}, {"EN", "1958", "50001", "999999999", "21", "99", "2325.6", "2339.6"},
            {"EN", "1959", "50001", "999999999", "21", "99", "2312.8", "2326.8"}, {"EN", "1960", "50001", "999999999", "21", "99", "2300", "2314"},
            {"EN", "1961", "50001", "999999999", "21", "99", "2287.2", "2301.2"}, {"EN", "1962", "50001", "999999999", "21", "99", "2274.4", "2288.4"},
            {"EN", "1963", "50001", "999999999", "21", "99", "2260.4", "2274.4"}, {"EN", "1964", "50001", "999999999", "21", "99", "2244.4", "2260.4"},
            {"EN", "1965", "50001", "999999999", "21", "99", "2226.4", "2244.4"}, {"EN", "1966", "50001", "999999999", "21", "99", "2207.4", "2226.4"},
            {"EN", "1967", "50001", "999999999", "21", "99", "2188.4", "2207.4"}, {"EN", "1968", "50001", "999999999", "21", "99", "2166.8", "2188.4"},
            {"EN", "1969", "50001", "999999999", "21", "99", "2145.2", "2166.8"}, {"EN", "1970", "50001", "999999999", "21", "99", "2120.6", "2145.2"},
            {"EN", "1971", "50001", "999999999", "21", "99", "2075", "2120.6"}, {"EN", "1972", "50001", "999999999", "21", "99", "2049.4", "2075"},
            {"EN", "1973", "50001", "999999999", "21", "99", "2022.8", "2049.4"}, {"EN", "1974", "50001", "999999999", "21", "99", "1996.2", "2022.8"},
            {"EN", "1975", "50001", "999999999", "21", "99", "1969.6", "1996.2"}, {"EN", "1976", "50001", "999999999", "21", "99", "1924.6", "1969.6"},
            {"EN", "1977", "50001", "999999999", "21", "99", "1897.6", "1924.6"}, {"EN", "1978", "50001", "999999999", "21", "99", "1865.8", "1897.6"},
            {"EN", "1979", "50001", "999999999", "21", "99", "1834", "1865.8"}, {"EN", "1980", "50001", "999999999", "21", "99", "1799", "1834"},
            {"EN", "1981", "50001", "999999999", "21", "99", "1766", "1799"}, {"EN", "1982", "50001", "999999999", "21", "99", "1727", "1766"},
            {"EN", "1983", "50001", "999999999", "21", "99", "1688", "1727"}, {"EN", "1984", "50001", "999999999", "21", "99", "1639", "1688"},
            {"EN", "1985", "50001", "999999999", "21", "99", "1591", "1639"}, {"EN", "1986", "50001", "999999999", "21", "99", "1537", "1591"},
            {"EN", "1987", "50001", "999999999", "21", "99", "1477", "1537"}, {"EN", "1988", "50001", "999999999", "21", "99", "1413", "1477"},
            {"EN", "1989", "50001", "999999999", "21", "99", "1347", "1413"}, {"EN", "1990", "50001", "999999999", "21", "99", "1279", "1347"},
            {"EN", "1991", "50001", "999999999", "21", "99", "1210", "1279"}, {"EN", "1992", "50001", "999999999", "21", "99", "1141", "1210"},
            {"EN", "1993", "50001", "999999999", "21", "99", "1072", "1141"}, {"EN", "1994", "50001", "999999999", "21", "99", "1005", "1072"},
            {"EN", "1995", "50001", "999999999", "21", "99", "934", "1005"}, {"EN", "1996", "50001", "999999999", "21", "99", "865", "934"},
            {"EN", "1997", "50001", "999999999", "21", "99", "792", "865"}, {"EN", "1998", "50001", "999999999", "21", "99", "718", "792"},
            {"EN", "1999", "50001", "999999999", "21", "99", "642", "718"}, {"EN", "2000", "50001", "999999999", "21", "99", "564", "642"},
            {"EN", "2001", "50001", "999999999", "21", "99", "485", "564"}, {"EN", "2002", "50001", "999999999", "21", "99", "414", "485"},
            {"EN", "2003", "50001", "999999999", "21", "99", "350", "414"}, {"EN", "2004", "50001", "999999999", "21", "99", "293", "350"},
            {"EN", "2005", "50001", "999999999", "21", "99", "238", "293"}, {"EN", "2006", "50001", "999999999", "21", "99", "192", "238"},
            {"EN", "2007", "50001", "999999999", "21", "99", "144", "192"}, {"EN", "2008", "50001", "999999999", "21", "99", "96", "144"},
            {"EN", "2009", "50001", "999999999", "21", "99", "48", "96"}, {"EN", "2010", "50001", "999999999", "21", "99", "", "48"},
            {"JMJS", "1957", "50001", "999999999", "21", "99", "2347.4", ""}, {"JMJS", "1958", "50001", "999999999", "21", "99", "2334.6", "2348.6"},
            {"JMJS", "1959", "50001", "999999999", "21", "99", "2321.8", "2335.8"}, {"JMJS", "1960", "50001", "999999999", "21", "99", "2309", "2323"},
            {"JMJS", "1961", "50001", "999999999", "21", "99", "2296.2", "2310.2"}, {"JMJS", "1962", "50001", "999999999", "21", "99", "2283.4", "2297.4"},
            {"JMJS", "1963", "50001", "999999999", "21", "99", "2269.4", "2283.4"}, {"JMJS", "1964", "50001", "999999999", "21", "99", "2253.4", "2269.4"},
            {"JMJS", "1965", "50001", "999999999", "21", "99", "2235.4", "2253.4"}, {"JMJS", "1966", "50001", "999999999", "21", "99", "2216.4", "2235.4"},
            {"JMJS", "1967", "50001", "999999999", "21", "99", "2197.4", "2216.4"}, {"JMJS", "1968", "50001", "999999999", "21", "99", "2175.8", "2197.4"},
            {"JMJS", "1969", "50001", "999999999", "21", "99", "2154.2", "2175.8"}, {"JMJS", "1970", "50001", "999999999", "21", "99", "2129.6", "2154.2"},
            {"JMJS", "1971", "50001", "999999999", "21", "99", "2084", "2129.6"}, {"JMJS", "1972", "50001", "999999999", "21", "99", "2058.4", "2084"},
            {"JMJS", "1973", "50001", "999999999", "21", "99", "2031.8", "2058.4"}, {"JMJS", "1974", "50001", "999999999", "21", "99", "2005.2", "2031.8"},
            {"JMJS", "1975", "50001", "999999999", "21", "99", "1978.6", "2005.2"}, {"JMJS", "1976", "50001", "999999999", "21", "99", "1933.6", "1978.6"},
            {"JMJS", "1977", "50001", "999999999", "21", "99", "1906.6", "1933.6"}, {"JMJS", "1978", "50001", "999999999", "21", "99", "1874.8", "1906.6"},
            {"JMJS", "1979", "50001", "999999999", "21", "99", "1843", "1874.8"}, {"JMJS", "1980", "50001", "999999999", "21", "99", "1808", "1843"},
            {"JMJS", "1981", "50001", "999999999", "21", "99", "1775", "1808"}, {"JMJS", "1982", "50001", "999999999", "21", "99", "1736", "1775"},
            {"JMJS", "1983", "50001", "999999999", "21", "99", "1697", "1736"}, {"JMJS", "1984", "50001", "999999999", "21", "99", "1648", "1697"},
            {"JMJS", "1985", "50001", "999999999", "21", "99", "1600", "1648"}, {"JMJS", "1986", "50001", "999999999", "21", "99", "1546", "1600"},
            {"JMJS", "1987", "50001", "999999999", "21", "99", "1486", "1546"}, {"JMJS", "1988", "50001", "999999999", "21", "99", "1422", "1486"},
            {"JMJS", "1989", "50001", "999999999", "21", "99", "1356", "1422"}, {"JMJS", "1990", "50001", "999999999", "21", "99", "1288", "1356"},
            {"JMJS", "1991", "50001", "999999999", "21", "99", "1219", "1288"}, {"JMJS", "1992", "50001", "999999999", "21", "99", "1150", "1219"},
            {"JMJS", "1993", "50001", "999999999", "21", "99", "1081", "1150"}, {"JMJS", "1994", "50001", "999999999", "21", "99", "1014", "1081"},
            {"JMJS", "1995", "50001", "999999999", "21", "99", "943", "1014"}, {"JMJS", "1996", "50001", "999999999", "21", "99", "874", "943"},
            {"JMJS", "1997", "50001", "999999999", "21", "99", "801", "874"}, {"JMJS", "1998", "50001", "999999999", "21", "99", "727", "801"},
            {"JMJS", "1999", "50001", "999999999", "21", "99", "651", "727"}, {"JMJS", "2000", "50001", "999999999", "21", "99", "571", "651"},
            {"JMJS", "2001", "50001", "999999999", "21", "99", "490", "571"}, {"JMJS", "2002", "50001", "999999999", "21", "99", "418", "490"},
            {"JMJS", "2003", "50001", "999999999", "21", "99", "353", "418"}, {"JMJS", "2004", "50001", "999999999", "21", "99", "295", "353"},
            {"JMJS", "2005", "50001", "999999999", "21", "99", "239", "295"}, {"JMJS", "2006", "50001", "999999999", "21", "99", "192", "239"},
            {"JMJS", "2007", "50001", "999999999", "21", "99", "144", "192"}, {"JMJS", "2008", "50001", "999999999", "21", "99", "96", "144"},
            {"JMJS", "2009", "50001", "999999999", "21", "99", "48", "96"}, {"JMJS", "2010", "50001", "999999999", "21", "99", "", "48"}

    };

    /**
     * Returns column 7 of the first row matching product, Year (column 1), sum range
     * and term range. The sum-banded table is searched first and nb0 second. Any exception is
     * caught and its message printed, and the search then ends with 0. A sum between two bands,
     * such as 25000.5, or a negative sum matches no band and goes straight to nb0, where a
     * negative sum also fails.
     */
    public static double DFirst(String Prod, long Year, long PPT, double Sum_Assured) {
        // Every lookup below runs inside this try, so any cell that fails to parse ends the
        // search.
        try {
            // Picks the banded table by sum: 0 to 25000, 25001 to 50000, or 50001 to 999999999.
            // Only that band is searched, and nb0 is tried after it whenever the band returns
            // nothing.
            if ((Sum_Assured >= 0 && Sum_Assured <= 25000)) {
                for (int i = 0; i < nb25000.length; i++) {
                    // The year is compared as a number, so a Yr_Last of 2010 matches rows whose
                    // column 1 is "2010".
                    if (nb25000[i][0].equals(Prod) && (Long.parseLong(nb25000[i][1]) == Year)) {
                        if (!(Sum_Assured < Integer.parseInt(nb25000[i][2]))) {
                            if (!(Sum_Assured > Integer.parseInt(nb25000[i][3]))) {
                                // The term must lie within columns 4 to 5. maturitycalc passes 0
                                // for WL, which matches WL's 0 to 0 rows. For other keys it passes
                                // PPT, so EN with PPT 20 misses the 21 to 99 rows here.
                                if (PPT >= Integer.parseInt(nb25000[i][4])) {
                                    if (PPT <= Integer.parseInt(nb25000[i][5])) {
                                        // Returns column 7, parsed as an int. For WL with sum
                                        // 100000 and year 2010, the nb50001 row gives 70, and year
                                        // 2009 gives 140.
                                        return Integer.parseInt(nb25000[i][7]);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if ((Sum_Assured >= 25001 && Sum_Assured <= 50000)) {
                // Same four tests on the middle band. The table's own sum columns equal the band
                // bounds, so an in-band sum always passes them.
                for (int i = 0; i < nb50000.length; i++) {
                    if (nb50000[i][0].equals(Prod)) {
                        if (Long.parseLong(nb50000[i][1]) == Year) {
                            if (!(Sum_Assured < Integer.parseInt(nb50000[i][2]))) {
                                if (!(Sum_Assured > Integer.parseInt(nb50000[i][3]))) {
                                    if (PPT >= Integer.parseInt(nb50000[i][4])) {
                                        if (PPT <= Integer.parseInt(nb50000[i][5])) {
                                            return Integer.parseInt(nb50000[i][7]);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if ((Sum_Assured >= 50001 && Sum_Assured <= 999999999)) {
                // Same tests on the top band, for sums from 50001.
                for (int i = 0; i < nb50001.length; i++) {
                    if (nb50001[i][0].equals(Prod)) {
                        if (Long.parseLong(nb50001[i][1]) == Year) {
                            if (!(Sum_Assured < Integer.parseInt(nb50001[i][2]))) {
                                if (!(Sum_Assured > Integer.parseInt(nb50001[i][3]))) {
                                    if (PPT >= Integer.parseInt(nb50001[i][4])) {
                                        if (PPT <= Integer.parseInt(nb50001[i][5])) {
                                            return Integer.parseInt(nb50001[i][7]);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // nb0 fallback. Its rows cover every sum, so key, year and term decide. EN with year
            // 2010 and PPT 20 lands on the 16 to 20 row and returns 42.
            if ((Sum_Assured >= 0 && Sum_Assured <= 999999999)) {
                for (int i = 0; i < nb0.length; i++) {
                    if (nb0[i][0].equals(Prod)) {
                        if (Long.parseLong(nb0[i][1]) == Year) {
                            if (Sum_Assured >= Integer.parseInt(nb0[i][2])) {
                                if (Sum_Assured <= Integer.parseInt(nb0[i][3])) {
                                    if (PPT >= Integer.parseInt(nb0[i][4])) {
                                        if (PPT <= Integer.parseInt(nb0[i][5])) {
                                            return Integer.parseInt(nb0[i][7]);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Only the message is printed and the method falls through to 0. A cell that fails to
            // parse therefore looks the same to the caller as no match.
            System.out.println(ex.getMessage());
        }
        return 0;
    }

    /**
     * Returns the bonus rate for the policy's start year, which is characters 4 to 7 of PolicyNo.
     * The rate comes from the banded table for Sum_Assured and then from nb0, or is 0 when no row
     * qualifies. The method has no catch: a short or non-numeric policy number, or a cell that
     * does not parse, throws to the caller, and maturitycalc turns that into 0.
     */
    public static double NewBonusRate(String PolicyNo, String Prod, long PPT, double Sum_Assured) {
        // An empty rate column reads as 0: the last year of a table has no column 6 and the
        // first year no column 7.
        // Two lookup styles. When characters 2 and 3 parse to 4 or more, a matching row counts
        // only if its column 6 parses to zero. A matching row whose column 6 is non-zero blocks
        // the nb0 fallback. When they parse below 4, the first matching row wins outright and nb0
        // is always tried next.
        if (Integer.parseInt(PolicyNo.substring(2, 4)) >= 4) {
            // The tags F1 to F5 only trace which path runs, and they do not change the result.
            Log.d("F1", "Try");
            // WL rows are matched by column 4 equal to 0, through the pair of tests below, and PPT
            // is never compared, so a WL policy of any term finds them.
            if (Prod.equals("WL")) {
                Log.d("F2", "Try");
                // tryNb0 stays true unless some banded row matched on key, year, term and sum but
                // had a non-zero column 6. One such row is enough to skip nb0 even if nothing is
                // returned.
                boolean tryNb0 = true;
                // Sums between bands, such as 25000.5, enter no banded loop and leave tryNb0 true.
                if (Sum_Assured >= 0 && Sum_Assured <= 25000) {
                    for (int i = 0; i < nb25000.length; i++) {
                        if (nb25000[i][0].equals(Prod)) {
                            // Both sides are parsed for every row, so the policy year is read
                            // again from PolicyNo on each pass.
                            if (Integer.parseInt(nb25000[i][1]) == Integer.parseInt(PolicyNo.substring(4, 8))
                                    && (Integer.parseInt(nb25000[i][4]) <= 0
                                    && Integer.parseInt(nb25000[i][4]) >= 0)) {
                                if (Sum_Assured >= Integer.parseInt(nb25000[i][2])
                                        && Sum_Assured <= Integer.parseInt(nb25000[i][3])) {
                                    // Column 7 is returned only when column 6 parses to zero. Any
                                    // other matching row sets tryNb0 false and the search
                                    // continues, so a later row can still return.
                                    if (Double.parseDouble("0" + nb25000[i][6]) == 0
                                            && Integer.parseInt(PolicyNo.substring(2, 4)) >= 4) {
                                        // Returns column 7 as a double, with no "0" prefix. With
                                        // sum 100000 and start year 2010, the nb50001 WL 2010 row
                                        // has an empty column 6 and returns 70. A 2009 start hits
                                        // the row whose column 6 is 70, sets tryNb0 false, and the
                                        // method ends with 0.
                                        return Double.parseDouble(nb25000[i][7]);
                                    } else {
                                        // The search goes on after this, so a later matching row
                                        // with a zero column 6 could still return.
                                        tryNb0 = false;
                                    }
                                }
                            }
                        }

                    }
                } else if (Sum_Assured >= 25001 && Sum_Assured <= 50000) {
                    // Same test on nb50000 for sums 25001 to 50000. Only a year's row with an
                    // empty column 6 returns.
                    for (int i = 0; i < nb50000.length; i++) {
                        if (nb50000[i][0].equals(Prod)) {
                            if (Integer.parseInt(nb50000[i][1]) == Integer.parseInt(PolicyNo.substring(4, 8))
                                    && (Integer.parseInt(nb50000[i][4]) <= 0
                                    && Integer.parseInt(nb50000[i][4]) >= 0)) {
                                if (Sum_Assured >= Integer.parseInt(nb50000[i][2])
                                        && Sum_Assured <= Integer.parseInt(nb50000[i][3])) {
                                    if (Double.parseDouble("0" + nb50000[i][6]) == 0
                                            && Integer.parseInt(PolicyNo.substring(2, 4)) >= 4) {
                                        return Double.parseDouble(nb50000[i][7]);
                                    } else {
                                        // As above, a non-zero column 6 blocks the nb0 fallback.
                                        tryNb0 = false;
                                    }
                                }
                            }
                        }

                    }
                } else if (Sum_Assured >= 50001 && Sum_Assured <= 999999999) {
                    // Same test on nb50001 for sums from 50001.
                    for (int i = 0; i < nb50001.length; i++) {
                        if (nb50001[i][0].equals(Prod)) {
                            if (Integer.parseInt(nb50001[i][1]) == Integer.parseInt(PolicyNo.substring(4, 8))
                                    && (Integer.parseInt(nb50001[i][4]) <= 0
                                    && Integer.parseInt(nb50001[i][4]) >= 0)) {
                                if (Sum_Assured >= Integer.parseInt(nb50001[i][2])
                                        && Sum_Assured <= Integer.parseInt(nb50001[i][3])) {
                                    if (Double.parseDouble("0" + nb50001[i][6]) == 0
                                            && Integer.parseInt(PolicyNo.substring(2, 4)) >= 4) {
                                        return Double.parseDouble(nb50001[i][7]);
                                    } else {
                                        tryNb0 = false;
                                    }
                                }
                            }

                        }
                    }
                }

                // nb0 has no WL rows, so for WL this fallback finds nothing and the method ends at
                // its final return of 0.
                if (tryNb0 == true) {
                    if (Sum_Assured >= 0 && Sum_Assured <= 999999999) {
                        for (int i = 0; i < nb0.length; i++) {
                            if (nb0[i][0].equals(Prod)) {
                                if (Integer.parseInt(nb0[i][1]) == Integer.parseInt(PolicyNo.substring(4, 8))
                                        && (Integer.parseInt(nb0[i][4]) <= 0
                                        && Integer.parseInt(nb0[i][4]) >= 0)) {
                                    if (Sum_Assured >= Integer.parseInt(nb0[i][2])
                                            && Sum_Assured <= Integer.parseInt(nb0[i][3])) {
                                        // Here a non-zero column 6 just skips the row and sets no
                                        // flag.
                                        if (Double.parseDouble("0" + nb0[i][6]) == 0
                                                && Integer.parseInt(PolicyNo.substring(2, 4)) >= 4) {
                                            return Double.parseDouble(nb0[i][7]);
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            } else {
                // Non-WL keys follow the same zero-column-6 rule, but the term is matched against
                // a range instead of column 4.
                Log.d("F3", "Try");
                // A fresh flag for this branch, with the same meaning as in the WL branch.
                boolean tryNb0 = true;
                if (Sum_Assured >= 0 && Sum_Assured <= 25000) {
                    for (int i = 0; i < nb25000.length; i++) {
                        if (nb25000[i][0].equals(Prod)) {
                            if (Integer.parseInt(nb25000[i][1]) == Integer.parseInt(PolicyNo.substring(4, 8))) {
                                // Non-WL rows match when PPT lies in the term range of columns 4
                                // to 5, as DFirst checks it: a term of 18 matches a 16 to 20 row.
                                if (PPT >= Integer.parseInt(nb25000[i][4])
                                        && PPT <= Integer.parseInt(nb25000[i][5])) {
                                    if (Sum_Assured >= Integer.parseInt(nb25000[i][2])
                                            && Sum_Assured <= Integer.parseInt(nb25000[i][3])) {
                                        // Take an EN policy starting in 2010 with PPT 18 and sum
                                        // 100000. No nb50001 row matches, because EN rows there
                                        // need terms 21 to 99, so tryNb0 stays true and nb0
                                        // decides.
                                        if (Double.parseDouble("0" + nb25000[i][6]) == 0
                                                && Integer.parseInt(PolicyNo.substring(2, 4)) >= 4) {
                                            return Double.parseDouble(nb25000[i][7]);
                                        } else {
                                            // A matching row with a non-zero column 6 rules out
                                            // nb0 for this call.
                                            tryNb0 = false;
                                        }
                                    }
                                }
                            }
                        }

                    }
                } else if (Sum_Assured >= 25001 && Sum_Assured <= 50000) {
                    // Middle band, with the same term, sum and column 6 tests.
                    for (int i = 0; i < nb50000.length; i++) {
                        if (nb50000[i][0].equals(Prod)) {
                            if (Integer.parseInt(nb50000[i][1]) == Integer.parseInt(PolicyNo.substring(4, 8))) {
                                if (PPT >= Integer.parseInt(nb50000[i][4])
                                        && PPT <= Integer.parseInt(nb50000[i][5])) {
                                    if (Sum_Assured >= Integer.parseInt(nb50000[i][2])
                                            && Sum_Assured <= Integer.parseInt(nb50000[i][3])) {
                                        if (Double.parseDouble("0" + nb50000[i][6]) == 0
                                                && Integer.parseInt(PolicyNo.substring(2, 4)) >= 4) {
                                            return Double.parseDouble(nb50000[i][7]);
                                        } else {
                                            tryNb0 = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (Sum_Assured >= 50001 && Sum_Assured <= 999999999) {
                    // Top band, used for sums from 50001.
                    Log.d("F4", "Try");
                    for (int i = 0; i < nb50001.length; i++) {
                        // Passes every nb50001 row to X.ddd and logs what it returns under F5,
                        // whether or not the key matches.
                        Log.d("F5", X.ddd(nb50001[i]));
                        if (nb50001[i][0].equals(Prod)) {
                            if (Integer.parseInt(nb50001[i][1]) == Integer.parseInt(PolicyNo.substring(4, 8))) {
                                if (PPT >= Integer.parseInt(nb50001[i][4])
                                        && PPT <= Integer.parseInt(nb50001[i][5])) {
                                    if (Sum_Assured >= Integer.parseInt(nb50001[i][2])
                                            && Sum_Assured <= Integer.parseInt(nb50001[i][3])) {
                                        if (Double.parseDouble("0" + nb50001[i][6]) == 0
                                                && Integer.parseInt(PolicyNo.substring(2, 4)) >= 4) {
                                            return Double.parseDouble(nb50001[i][7]);
                                        } else {
                                            tryNb0 = false;
                                        }
                                    }
                                }
                            }
                        }

                    }
                }

                // nb0 fallback. The EN example with a 2010 start and PPT 18 lands on the 16 to 20
                // row, whose column 6 is empty, and returns 42. A 2009 start hits a column 6 of
                // 42, and the method returns 0.
                if (tryNb0 == true) {
                    if (Sum_Assured >= 0 && Sum_Assured <= 999999999) {
                        for (int i = 0; i < nb0.length; i++) {
                            if (nb0[i][0].equals(Prod)) {
                                if (Integer.parseInt(nb0[i][1]) == Integer.parseInt(PolicyNo.substring(4, 8))
                                ) {
                                    if (PPT >= Integer.parseInt(nb0[i][4]) && PPT <= Integer.parseInt(nb0[i][5])) {
                                        if (Sum_Assured >= Integer.parseInt(nb0[i][2])
                                                && Sum_Assured <= Integer.parseInt(nb0[i][3])) {
                                            // As in the WL branch, a non-zero column 6 only skips
                                            // the row.
                                            if (Double.parseDouble("0" + nb0[i][6]) == 0
                                                    && Integer.parseInt(PolicyNo.substring(2, 4)) >= 4) {
                                                return Double.parseDouble(nb0[i][7]);
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        } else {
            // Lower lookup style. The first row that matches year, term and sum returns column 7
            // with "0" in front, so an empty column 7 returns 0.0 and ends the search. WL with sum
            // 10000 and a 1990 start returns nb25000's 1757.5.
            if (Prod.equals("WL")) {
                if (Sum_Assured >= 0 && Sum_Assured <= 25000) {
                    for (int i = 0; i < nb25000.length; i++) {
                        if (nb25000[i][0].equals(Prod)) {
                            if (Integer.parseInt(nb25000[i][1]) == Integer.parseInt(PolicyNo.substring(4, 8))
                                    && (Integer.parseInt(nb25000[i][4]) <= 0
                                    && Integer.parseInt(nb25000[i][4]) >= 0)) {
                                // A return here leaves nb0 unsearched. nb0 is reached only when
                                // the banded table has no matching row.
                                if (!(Sum_Assured < Integer.parseInt(nb25000[i][2])))
                                    if (!(Sum_Assured > Integer.parseInt(nb25000[i][3])))
                                        return Double.parseDouble("0" + nb25000[i][7]);
                            }
                        }

                    }
                } else if (Sum_Assured >= 25001 && Sum_Assured <= 50000) {
                    for (int i = 0; i < nb50000.length; i++) {
                        if (nb50000[i][0].equals(Prod)) {
                            if (Integer.parseInt(nb50000[i][1]) == Integer.parseInt(PolicyNo.substring(4, 8))
                                    && (Integer.parseInt(nb50000[i][4]) <= 0
                                    && Integer.parseInt(nb50000[i][4]) >= 0)) {
                                if (!(Sum_Assured < Integer.parseInt(nb50000[i][2])))
                                    if (!(Sum_Assured > Integer.parseInt(nb50000[i][3])))
                                        return Double.parseDouble("0" + nb50000[i][7]);
                            }
                        }

                    }
                } else if (Sum_Assured >= 50001 && Sum_Assured <= 999999999) {
                    for (int i = 0; i < nb50001.length; i++) {
                        if (nb50001[i][0].equals(Prod)) {
                            if (Integer.parseInt(nb50001[i][1]) == Integer.parseInt(PolicyNo.substring(4, 8))
                                    && (Integer.parseInt(nb50001[i][4]) <= 0
                                    && Integer.parseInt(nb50001[i][4]) >= 0)) {
                                if (!(Sum_Assured < Integer.parseInt(nb50001[i][2])))
                                    if (!(Sum_Assured > Integer.parseInt(nb50001[i][3])))
                                        return Double.parseDouble("0" + nb50001[i][7]);
                            }

                        }
                    }
                }

                // nb0 has no WL rows, so for WL this loop returns nothing and the method ends with
                // 0.
                if (Sum_Assured >= 0 && Sum_Assured <= 999999999) {
                    for (int i = 0; i < nb0.length; i++) {
                        if (nb0[i][0].equals(Prod)) {
                            if (Integer.parseInt(nb0[i][1]) == Integer.parseInt(PolicyNo.substring(4, 8))
                                    && (Integer.parseInt(nb0[i][4]) <= 0
                                    && Integer.parseInt(nb0[i][4]) >= 0)) {
                                if (Sum_Assured >= Integer.parseInt(nb0[i][2]))
                                    if (Sum_Assured <= Integer.parseInt(nb0[i][3]))
                                        return Double.parseDouble("0" + nb0[i][7]);
                            }
                        }

                    }
                }
            } else {
                // Non-WL rows again need PPT within columns 4 to 5. Sum assured is checked
                // against columns 2 and 3 inclusive.
                if (Sum_Assured >= 0 && Sum_Assured <= 25000) {
                    // Banded search for non-WL keys in the lower style. nb25000 holds only WL, EN
                    // and JMJS rows, and its EN and JMJS rows need terms 21 to 99.
                    for (int i = 0; i < nb25000.length; i++) {
                        if (nb25000[i][0].equals(Prod)) {
                            if (Integer.parseInt(nb25000[i][1]) == Integer.parseInt(PolicyNo.substring(4, 8))) {
                                if (PPT >= Integer.parseInt(nb25000[i][4])
                                        && PPT <= Integer.parseInt(nb25000[i][5]))
                                    if (!(Sum_Assured < Integer.parseInt(nb25000[i][2])))
                                        if (!(Sum_Assured > Integer.parseInt(nb25000[i][3])))
                                            return Double.parseDouble("0" + nb25000[i][7]);
                            }
                        }

                    }
                } else if (Sum_Assured >= 25001 && Sum_Assured <= 50000) {
                    // Middle band: the first row matching year, term and sum wins.
                    for (int i = 0; i < nb50000.length; i++) {
                        if (nb50000[i][0].equals(Prod)) {
                            if (Integer.parseInt(nb50000[i][1]) == Integer.parseInt(PolicyNo.substring(4, 8)))
                                if (PPT >= Integer.parseInt(nb50000[i][4])
                                        && PPT <= Integer.parseInt(nb50000[i][5]))
                                    if (!(Sum_Assured < Integer.parseInt(nb50000[i][2])))
                                        if (!(Sum_Assured > Integer.parseInt(nb50000[i][3])))
                                            return Double.parseDouble("0" + nb50000[i][7]);
                        }
                    }
                } else if (Sum_Assured >= 50001 && Sum_Assured <= 999999999) {
                    // Top band, with the same first-match rule.
                    for (int i = 0; i < nb50001.length; i++) {
                        if (nb50001[i][0].equals(Prod)) {
                            if (Integer.parseInt(nb50001[i][1]) == Integer.parseInt(PolicyNo.substring(4, 8)))
                                if (PPT >= Integer.parseInt(nb50001[i][4]) && PPT <= Integer.parseInt(nb50001[i][5]))
                                    if (!(Sum_Assured < Integer.parseInt(nb50001[i][2])))
                                        if (!(Sum_Assured > Integer.parseInt(nb50001[i][3])))
                                            return Double.parseDouble("0" + nb50001[i][7]);
                        }

                    }
                }

                // Fallback for every sum from 0. An EN policy starting in 2005 with PPT 20 returns
                // 258 from the 16 to 20 row, and one starting in 2009 with PPT 18 returns 84.
                if (Sum_Assured >= 0 && Sum_Assured <= 999999999) {
                    for (int i = 0; i < nb0.length; i++) {
                        if (nb0[i][0].equals(Prod)) {
                            if (Integer.parseInt(nb0[i][1]) == Integer.parseInt(PolicyNo.substring(4, 8))
                            ) {
                                if (PPT >= Integer.parseInt(nb0[i][4]) && PPT <= Integer.parseInt(nb0[i][5]))
                                    if (Sum_Assured >= Integer.parseInt(nb0[i][2]))
                                        if (Sum_Assured <= Integer.parseInt(nb0[i][3]))
                                            return Double.parseDouble("0" + nb0[i][7]);
                            }
                        }

                    }
                }
            }
        }
        // Reached when no row qualifies. In the higher style it is also reached when every
        // qualifying row had a non-zero column 6.
        return 0;
    }

    /**
     * Returns an extra bonus of bonusrate per thousand of Amount, with bonusrate chosen by Amount
     * band and term PPTM. The bands are 0 to 25000, 25001 to 50000, 50001 to 199999 and 200000 to
     * 999999999. Within each band the rates rise with each term from 15 to 39, and terms 40 to 99
     * share one rate. Terms under 15 or over 99, negative Amounts and Amounts between bands such
     * as 25000.5 give 0.
     */
    public static double FBonus(long PPTM, double Amount) {
        double bonusrate = 0;
        // Lowest band: terms up to 17 earn nothing. Term 30 on 20000 gives 670 × 20 = 13400.
        if ((Amount >= 0 && Amount <= 25000)) {
            // Each test pins a single term, so the order of the chain does not change which rate
            // is picked.
            if (PPTM >= 15 && PPTM <= 15) {
                bonusrate = 0;
            } else if (PPTM >= 16 && PPTM <= 16) {
                bonusrate = 0;
            } else if (PPTM >= 17 && PPTM <= 17) {
                bonusrate = 0;
            } else if (PPTM >= 18 && PPTM <= 18) {
                // Term 18 is the first term that pays in this band, at 10 per thousand.
                bonusrate = 10;
            } else if (PPTM >= 19 && PPTM <= 19) {
                bonusrate = 15;
            } else if (PPTM >= 20 && PPTM <= 20) {
                bonusrate = 20;
            } else if (PPTM >= 21 && PPTM <= 21) {
                bonusrate = 25;
            } else if (PPTM >= 22 && PPTM <= 22) {
                bonusrate = 30;
            } else if (PPTM >= 23 && PPTM <= 23) {
                bonusrate = 35;
            } else if (PPTM >= 24 && PPTM <= 24) {
                bonusrate = 70;
            } else if (PPTM >= 25 && PPTM <= 25) {
                bonusrate = 170;
            } else if (PPTM >= 26 && PPTM <= 26) {
                bonusrate = 270;
            } else if (PPTM >= 27 && PPTM <= 27) {
                bonusrate = 370;
            } else if (PPTM >= 28 && PPTM <= 28) {
                bonusrate = 470;
            } else if (PPTM >= 29 && PPTM <= 29) {
                bonusrate = 570;
            } else if (PPTM >= 30 && PPTM <= 30) {
                bonusrate = 670;
            } else if (PPTM >= 31 && PPTM <= 31) {
                bonusrate = 800;
            } else if (PPTM >= 32 && PPTM <= 32) {
                bonusrate = 950;
            } else if (PPTM >= 33 && PPTM <= 33) {
                bonusrate = 1100;
            } else if (PPTM >= 34 && PPTM <= 34) {
                bonusrate = 1250;
            } else if (PPTM >= 35 && PPTM <= 35) {
                bonusrate = 1400;
            } else if (PPTM >= 36 && PPTM <= 36) {
                bonusrate = 1550;
            } else if (PPTM >= 37 && PPTM <= 37) {
                bonusrate = 1700;
            } else if (PPTM >= 38 && PPTM <= 38) {
                bonusrate = 1850;
            } else if (PPTM >= 39 && PPTM <= 39) {
                bonusrate = 2000;
            } else if (PPTM >= 40 && PPTM <= 99) {
                // Terms 40 to 99 share the band's top rate. Term 50 on 20000 gives 2150 × 20 =
                // 43000.
                bonusrate = 2150;
            } else {
                // Terms under 15 or over 99 leave the rate at 0 in every band.
                bonusrate = 0;
            }
        } else if ((Amount >= 25001 && Amount <= 50000)) {
            // Second band: terms 17 and up pay, and term 22 on 40000 gives 50 × 40 = 2000.
            if (PPTM >= 15 && PPTM <= 15) {
                bonusrate = 0;
            } else if (PPTM >= 16 && PPTM <= 16) {
                bonusrate = 0;
            } else if (PPTM >= 17 && PPTM <= 17) {
                bonusrate = 10;
            } else if (PPTM >= 18 && PPTM <= 18) {
                bonusrate = 15;
            } else if (PPTM >= 19 && PPTM <= 19) {
                bonusrate = 20;
            } else if (PPTM >= 20 && PPTM <= 20) {
                bonusrate = 25;
            } else if (PPTM >= 21 && PPTM <= 21) {
                bonusrate = 30;
            } else if (PPTM >= 22 && PPTM <= 22) {
                bonusrate = 50;
            } else if (PPTM >= 23 && PPTM <= 23) {
                bonusrate = 100;
            } else if (PPTM >= 24 && PPTM <= 24) {
                bonusrate = 150;
            } else if (PPTM >= 25 && PPTM <= 25) {
                bonusrate = 250;
            } else if (PPTM >= 26 && PPTM <= 26) {
                bonusrate = 350;
            } else if (PPTM >= 27 && PPTM <= 27) {
                bonusrate = 450;
            } else if (PPTM >= 28 && PPTM <= 28) {
                bonusrate = 550;
            } else if (PPTM >= 29 && PPTM <= 29) {
                bonusrate = 650;
            } else if (PPTM >= 30 && PPTM <= 30) {
                bonusrate = 750;
            } else if (PPTM >= 31 && PPTM <= 31) {
                bonusrate = 900;
            } else if (PPTM >= 32 && PPTM <= 32) {
                bonusrate = 1050;
            } else if (PPTM >= 33 && PPTM <= 33) {
                bonusrate = 1200;
            } else if (PPTM >= 34 && PPTM <= 34) {
                bonusrate = 1350;
            } else if (PPTM >= 35 && PPTM <= 35) {
                bonusrate = 1500;
            } else if (PPTM >= 36 && PPTM <= 36) {
                bonusrate = 1650;
            } else if (PPTM >= 37 && PPTM <= 37) {
                bonusrate = 1800;
            } else if (PPTM >= 38 && PPTM <= 38) {
                bonusrate = 1950;
            } else if (PPTM >= 39 && PPTM <= 39) {
                bonusrate = 2100;
            } else if (PPTM >= 40 && PPTM <= 99) {
                bonusrate = 2500;
            } else {
                bonusrate = 0;
            }
        } else if ((Amount >= 50001 && Amount <= 199999)) {
            // Third band: every term from 15 pays. Amount 100000 with term 20 gives 40 × 100 =
            // 4000, and with term 25 it gives 330 × 100 = 33000.
            if (PPTM >= 15 && PPTM <= 15) {
                bonusrate = 10;
            } else if (PPTM >= 16 && PPTM <= 16) {
                bonusrate = 15;
            } else if (PPTM >= 17 && PPTM <= 17) {
                bonusrate = 20;
            } else if (PPTM >= 18 && PPTM <= 18) {
                bonusrate = 25;
            } else if (PPTM >= 19 && PPTM <= 19) {
                bonusrate = 30;
            } else if (PPTM >= 20 && PPTM <= 20) {
                bonusrate = 40;
            } else if (PPTM >= 21 && PPTM <= 21) {
                bonusrate = 50;
            } else if (PPTM >= 22 && PPTM <= 22) {
                bonusrate = 80;
            } else if (PPTM >= 23 && PPTM <= 23) {
                bonusrate = 150;
            } else if (PPTM >= 24 && PPTM <= 24) {
                bonusrate = 230;
            } else if (PPTM >= 25 && PPTM <= 25) {
                bonusrate = 330;
            } else if (PPTM >= 26 && PPTM <= 26) {
                bonusrate = 430;
            } else if (PPTM >= 27 && PPTM <= 27) {
                bonusrate = 540;
            } else if (PPTM >= 28 && PPTM <= 28) {
                bonusrate = 650;
            } else if (PPTM >= 29 && PPTM <= 29) {
                bonusrate = 760;
            } else if (PPTM >= 30 && PPTM <= 30) {
                bonusrate = 900;
            } else if (PPTM >= 31 && PPTM <= 31) {
                bonusrate = 1100;
            } else if (PPTM >= 32 && PPTM <= 32) {
                bonusrate = 1300;
            } else if (PPTM >= 33 && PPTM <= 33) {
                bonusrate = 1550;
            } else if (PPTM >= 34 && PPTM <= 34) {
                bonusrate = 1700;
            } else if (PPTM >= 35 && PPTM <= 35) {
                bonusrate = 1850;
            } else if (PPTM >= 36 && PPTM <= 36) {
                bonusrate = 2050;
            } else if (PPTM >= 37 && PPTM <= 37) {
                bonusrate = 2250;
            } else if (PPTM >= 38 && PPTM <= 38) {
                bonusrate = 2500;
            } else if (PPTM >= 39 && PPTM <= 39) {
                bonusrate = 2750;
            } else if (PPTM >= 40 && PPTM <= 99) {
                bonusrate = 3000;
            } else {
                bonusrate = 0;
            }
        } else if ((Amount >= 200000 && Amount <= 999999999)) {
            // Top band, from 200000. Term 50 on 300000 gives 3550 × 300 = 1065000.
            if (PPTM >= 15 && PPTM <= 15) {
                bonusrate = 20;
            } else if (PPTM >= 16 && PPTM <= 16) {
                bonusrate = 25;
            } else if (PPTM >= 17 && PPTM <= 17) {
                bonusrate = 30;
            } else if (PPTM >= 18 && PPTM <= 18) {
                bonusrate = 35;
            } else if (PPTM >= 19 && PPTM <= 19) {
                bonusrate = 50;
            } else if (PPTM >= 20 && PPTM <= 20) {
                bonusrate = 70;
            } else if (PPTM >= 21 && PPTM <= 21) {
                bonusrate = 100;
            } else if (PPTM >= 22 && PPTM <= 22) {
                bonusrate = 150;
            } else if (PPTM >= 23 && PPTM <= 23) {
                bonusrate = 250;
            } else if (PPTM >= 24 && PPTM <= 24) {
                bonusrate = 350;
            } else if (PPTM >= 25 && PPTM <= 25) {
                bonusrate = 450;
            } else if (PPTM >= 26 && PPTM <= 26) {
                bonusrate = 550;
            } else if (PPTM >= 27 && PPTM <= 27) {
                bonusrate = 670;
            } else if (PPTM >= 28 && PPTM <= 28) {
                bonusrate = 790;
            } else if (PPTM >= 29 && PPTM <= 29) {
                bonusrate = 910;
            } else if (PPTM >= 30 && PPTM <= 30) {
                bonusrate = 1100;
            } else if (PPTM >= 31 && PPTM <= 31) {
                bonusrate = 1300;
            } else if (PPTM >= 32 && PPTM <= 32) {
                bonusrate = 1550;
            } else if (PPTM >= 33 && PPTM <= 33) {
                bonusrate = 1800;
            } else if (PPTM >= 34 && PPTM <= 34) {
                bonusrate = 2050;
            } else if (PPTM >= 35 && PPTM <= 35) {
                bonusrate = 2300;
            } else if (PPTM >= 36 && PPTM <= 36) {

                bonusrate = 2550;
            } else if (PPTM >= 37 && PPTM <= 37) {
                bonusrate = 2800;
            } else if (PPTM >= 38 && PPTM <= 38) {
                bonusrate = 3050;
            } else if (PPTM >= 39 && PPTM <= 39) {
                bonusrate = 3300;
            } else if (PPTM >= 40 && PPTM <= 99) {
                bonusrate = 3550;
            } else {
                bonusrate = 0;
            }

        }
        // The rate applies to the exact Amount, not to a whole count of thousands, so 100500 at 40
        // per thousand gives 4020.
        return ((Amount / 1000) * bonusrate);
    }

    /**
     * Returns 20 per thousand of Amount when Prod is the text "159" and 0 for any other text. Sum
     * 100000 gives 2000.
     */
    public static double LOYALTY(long Y, double Amount, String Prod) {
        if (Prod.equals("159")) {
            // The term Y plays no part in the amount.
            return Amount * 20 / 1000;
        }
        // Any product text other than "159" earns no loyalty amount.
        return 0;
    }

}
