/*
 * Builds a first-year premium report for direct-marketing applications of one plan code, and
 * optionally one channel, whose effective dates fall between a start and an end date. result scans
 * three consecutive monthly application tables, beginning with the start date's month. For each
 * matching policy it reads the master record and its payment rows, classifies the policy as free
 * look, lapsed or other, and spreads its payments over up to twenty periods with
 * getPeriodInPayment. Counts and amounts are kept as zero-padded digit strings in local totals, in
 * a cancellation table keyed by status month, and in one 35-field detail row per policy. The
 * option's first character picks the output: 'M' returns the detail rows followed by the
 * cancellation table, and any other value returns a 30-field summary.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * Entry points are paramOK and result; the user value passed to the PolicyData lookups is not
 * declared here, so it comes from MrteUsr.
 */
public class BlRteDMFirstYearPMByMonth extends MrteUsr {

    Vector vDT = new Vector();

    String Time = "";

    /**
     * Accepts the parameter only when CheckParam.checkStringArray approves it with length 5, which
     * matches the five positions that result reads.
     */
    public boolean paramOK(Object param) {
         System.out.println("---->>>checkParam");
         return CheckParam.checkStringArray(param, 5);
     }

     /**
      * The parameter holds the start date, end date, channel, plan code and option, in that order.
      * All totals are local, so each call starts from zero and nothing is carried over between
      * calls.
      */
     @Override
     public Object result(Object param) throws Exception {

         // A parameter that is not a String[] fails here with a ClassCastException, before the try
         // block, so it is not wrapped as "Error".
         String[] sParam = (String[]) param;

         // The start date needs at least six leading yyyymm characters, because the scan month is
         // cut from it. Both dates are compared with each record's effectiveDate.
         String startDate = sParam[0];
         String endDate     = sParam[1];
         // Only the parameters are trimmed. The record's planCode is compared untrimmed, so the
         // plan code must match the stored value exactly.
         String channel    = sParam[2].trim();
         String planCode   = sParam[3].trim();
         String option     = sParam[4];

         // Case counters start as four digits and premium totals as nine digits; the summary
         // returns them in this form.
         String totalCase         = "0000";
         String totalFYPremium    = "000000000";

         String feelookCase       = "0000";
         String totalFLPremium    = "000000000";

         String lapeCase          = "0000";
         String totalLapePremium  = "000000000";

         // Summary buckets for payment periods "01" to "20" from getPeriodInPayment, summed across
         // all policies. Payments given a higher period number land in no bucket.
         String period01          = "000000000";
         String period02          = "000000000";
         String period03          = "000000000";
         String period04          = "000000000";
         String period05          = "000000000";
         String period06          = "000000000";
         String period07          = "000000000";
         String period08          = "000000000";
         String period09          = "000000000";
         String period10          = "000000000";
         String period11          = "000000000";
         String period12          = "000000000";
         String period13          = "000000000";
         String period14          = "000000000";
         String period15          = "000000000";
         String period16          = "000000000";
         String period17          = "000000000";
         String period18          = "000000000";
         String period19          = "000000000";
         String period20          = "000000000";

         // Cursor for the month being scanned; it advances once per pass of the loop below.
         String yyyymm     = startDate.substring(0,6);
         Vector vReturn = new Vector();
         // Cancellation table indexed by the month digits of policyStatusDate1. Rows 1 to 12 hold
         // months; row 0 is used only when those digits are "00". Columns: 0 free-look count, 1
         // free-look first-year premium, 2 lapse count, 3 lapse first-year premium, 4 paid before
         // lapse, 5 unpaid lapse premium.
         String[][] sCancel  = new String[13][6];
         for (int i=0;i<13 ;i++ )
         {
           for (int j=0;j<6 ;j++ )
           {
             sCancel[i][j] = "000000000";
           }
         }
         try
         {
           System.out.println("---->>>checkParam 1");
           PolicyData  polData       = new PolicyData();
           SelectDmapplicationYYMMCunderwrite selDmapp = new SelectDmapplicationYYMMCunderwrite();

         // Scans exactly three months. With a start date in 202403, the tables for 2403, 2404 and
         // 2405 are read, and the end date then filters by effective date.
         for (int loop = 0; loop < 3 ; loop++ )
         {

           System.out.println("---->>>yyyymm:"+yyyymm);
           // The scan month's year. A payment row is assigned to a period only when the policy's
           // effective year equals it.
           String year = yyyymm.substring(0,4);
        
           // The table name is built from the yymm part of the scan month, e.g. 202403 gives
           // "dmapplication2403" in "cunderwrite". A month whose table is absent adds nothing.
           if (DBFactory.isExist("dmapplication"+yyyymm.substring(2),"cunderwrite"))
           {
              // The detail sequence number restarts at "00" for each scanned month, so detail rows
              // from different months can repeat numbers.
              String idx     = "00";
              XTempList xdmapp = selDmapp.selectAllByPolicyNo(yyyymm.substring(2));
              for (boolean st = xdmapp.first();st;st = xdmapp.next())
              {
                  if (!(M.itis(xdmapp.get("policyNo"),'0')))
                  {
                    // a numeric channel restricts the records to that channel
                    if (xdmapp.get("planCode").compareTo(planCode) == 0
                      && (!M.numeric(channel) || xdmapp.get("channelCode").compareTo(channel) == 0))
                    {
                      System.out.println("policyNo : "+xdmapp.get("policyNo")+" effDate : "+xdmapp.get("effectiveDate"));

							        // Both bounds are inclusive, so records effective exactly on
							        // the start or end date are kept.
							        if (M.cmps(startDate,xdmapp.get("effectiveDate")) <= 0)
							        {
						            if (M.cmps(endDate,xdmapp.get("effectiveDate")) >= 0)
						            {
							           System.out.println("------------------------");
						            	 Vector        vResult    = new Vector();
							           Record        masterFile = null;
							           // Stays "O" unless PlanType marks the plan as a DM IND
							           // plan. This choice decides which master table is read and
							           // how lapses and payment rows are handled later.
							           String        policyType = "O";

							           if (PlanType.isDMINDPlan(xdmapp.get("planCode")))
							           {
							              Record indmast = polData.getIndmastRecordByPolicyNo(user,xdmapp.get("policyNo"));
														if (indmast == null)
							              {
							                 // With no master record the policy is skipped
							                 // entirely, before totalCase and idx advance. It
							                 // appears in no total and no detail row.
							                 continue;
							              }
		                         vResult = SearchReceipt.searchReceipt("I",xdmapp.get("policyNo"),"999");
		                         masterFile = indmast;
		                         policyType = "I";
                         }
                         else
                         {
							              Record ordmast = polData.getOrdmastRecordByPolicyNo(user,xdmapp.get("policyNo"));
														if (ordmast == null)
							              {
							                 continue;
							              }
														System.out.println("----T4");
					                  vResult = SearchReceipt.searchReceipt("O",xdmapp.get("policyNo"),"999");
					                  masterFile = ordmast;
                         }
                         String[] pmData = new String[12];

                         // Counted for every policy that reaches this point, whatever its status.
                         // Free-look and lapsed policies are later subtracted in the summary.
                         totalCase = M.inc(totalCase);

                         // total FY Premium
                         String fyPM = M.setlen(M.addnum(xdmapp.get("lifePremium"),xdmapp.get("riderPremium")),9);

                         // Only a starting value; each of the three branches below replaces it.
                         String totalFYPM = M.multiply(fyPM,xdmapp.get("mode"),0);
                         String totalFLPM = "000000000";
                         String totalLPPM = "000000000";

                         String pmPeriod[] = new String[20];
                         for (int p = 0;p < pmPeriod.length ;p++ )
                         {
                            pmPeriod[p] = "000000000";
                         }
                         // Mode '0', or plan DB or DC, uses fyPM times 12. Mode '1' with plan DN
                         // takes a table premium from DMUtility.getPremium. Every other case uses
                         // fyPM times the mode value.
                         if ((xdmapp.get("mode").charAt(0) == '0') || (M.cmps(xdmapp.get("planCode").trim(),"DB") == 0)
                           || (M.cmps(xdmapp.get("planCode").trim(),"DC") == 0) )

                         {
                            totalFYPM = M.multiply(fyPM,"12",0);
                         }
                         else if ((xdmapp.get("mode").charAt(0) == '1')
                           && (M.cmps(xdmapp.get("planCode").trim(),"DN") == 0))
                         {
                            // typeOfPlan becomes "2" once lifePremium reaches the threshold for
                            // the mode. In this branch mode is always '1', so the 000007980 test
                            // is the one that decides.
                            String typeOfPlan = "1";
                            if ((xdmapp.get("mode").charAt(0) == '0') && (M.cmps(xdmapp.get("lifePremium"),"000000700") >= 0))
                            {
                                typeOfPlan = "2";
                            }
                            else if ((xdmapp.get("mode").charAt(0) == '1') && (M.cmps(xdmapp.get("lifePremium"),"000007980") >= 0))
                            {
                                typeOfPlan = "2";
                            }
                            totalFYPM = DMUtility.getPremium(xdmapp.get("planCode"),xdmapp.get("planType"),typeOfPlan,xdmapp.get("mode"),false);
                         }
                         else
                         {
                            totalFYPM = M.multiply(fyPM,xdmapp.get("mode"),0);
                         }
                         // totalFYPM is held at nine characters before it is added to the overall
                         // first-year total and copied into the detail row.
                         totalFYPM = M.setlen(totalFYPM,9);
                         totalFYPremium = M.setlen(M.addnum(totalFYPM,totalFYPremium),9);

                         // Characters 4 to 6 of the status date pick the cancellation row. The
                         // date must be at least six characters long.
                         String pStatusM = masterFile.get("policyStatusDate1").substring(4,6);
                         System.out.println("-------4- policyStatus:"+masterFile.get("policyStatus1"));
                         // A status starting with '#' is treated as free look. Such policies skip
                         // the lapse logic and the period allocation, so their detail periods stay
                         // zero.
                         if (masterFile.get("policyStatus1").charAt(0) == '#')
                         {// free look
                           System.out.println("-------5");
                           feelookCase = M.inc(feelookCase);
                           // The free-look amount is the sum of data[4] over all payment rows. The
                           // cancellation table, however, records totalFYPM in column 1, not that
                           // paid sum.
                           for (int j = 0; j < vResult.size(); j++)
                           {
													    String[] data = (String[])vResult.elementAt(j);           
			                        totalFLPM = M.setlen(M.addnum(totalFLPM,data[4]),9);
                              totalFLPremium = M.setlen(M.addnum(totalFLPremium,data[4]),9);
                           }
                           System.out.println("----1--policyNo---"+masterFile.get("policyNo")+" "+masterFile.get("policyStatus1"));
                           sCancel[M.ctoi(pStatusM)][0] = M.inc(sCancel[M.ctoi(pStatusM)][0]);

                           System.out.println("----2--policyNo---"+masterFile.get("policyNo")+" "+masterFile.get("policyStatus1")+"  "+totalFYPM);
                           sCancel[M.ctoi(pStatusM)][1] = M.setlen(M.addnum(sCancel[M.ctoi(pStatusM)][1],totalFYPM),9);
                           System.out.println("----3--policyNo---"+masterFile.get("policyNo")+" "+masterFile.get("policyStatus1")+"  totFL:"+sCancel[M.ctoi(pStatusM)][1]);
                         }
                         else
                         {
                            System.out.println("LKDN--policyNo---"+masterFile.get("policyNo")+" "+masterFile.get("policyStatus1"));
                              // String.indexOf matches when the whole status appears inside
                              // "LKDN". So a single L, K, D or N qualifies, and so does a run such
                              // as "KD".
                              int idof = "LKDN".indexOf(masterFile.get("policyStatus1"));
                              System.out.println("indexOf policyStatus:"+idof);
                              if ( "LKDN".indexOf(masterFile.get("policyStatus1")) >= 0 )
                              {
                                 // for LAPSES Policy
                                 String mode = "0";
                                 // noPay counts the payments made. Its source depends on the
                                 // policy type, and mode keeps "0" for individual policies.
                                 String noPay = "0";
                                 // Ordinary policies take mode and noPay from the master record
                                 // through Insure.calNoOfPayFromPayPeriod. Individual policies
                                 // instead count months from the effective month to payPeriod.
                                 if (policyType.charAt(0) == 'O')
                                 {
                              	  		mode = masterFile.get("mode");
                                    noPay = Insure.calNoOfPayFromPayPeriod(mode,masterFile.get("payPeriod"));
                                 }
                                 else
                                 {
                              	    String effYM = masterFile.get("effectiveDate").substring(0,6);
                              	    // The count includes both ends: effective 202401 and payPeriod
                              	    // 202406 give (2024-2024)*12+6-1 = 5, which the next line
                              	    // raises to 6.
                              	    noPay = M.setlen(M.itoc((M.ctoi(masterFile.get("payPeriod").substring(0,4)) - M.ctoi(effYM.substring(0,4))) * 12 + M.ctoi(masterFile.get("payPeriod").substring(4,6)) - M.ctoi(effYM.substring(4,6))),2);
                              	    noPay = M.inc(noPay);
                                 }
                                 System.out.println(masterFile.get("policyNo")+" mode:"+mode+" "+noPay+" "+masterFile.get("payPeriod"));
                                 // Counts as a lapse only when fewer than a full year of payments
                                 // were made: under 12 for mode '0', under 2 for mode '2', under 4
                                 // for mode '4'. Other modes never count as lapses.
                                 if ( (mode.charAt(0) == '0' && M.ctoi(noPay) < 12 ) || (mode.charAt(0) == '2' && M.ctoi(noPay) < 2 ) || (mode.charAt(0) == '4' && M.ctoi(noPay) < 4))
                                 {
                                    lapeCase = M.inc(lapeCase);
                                    // Unpaid installments equal the mode minus noPay, or 12 minus
                                    // noPay for mode '0'. For example, mode "0" with noPay 6
                                    // leaves 6 installments, so lapePremium is six times fyPM.
                                    String lapePeriod = M.subnum(mode,noPay);
                                    if (mode.charAt(0) == '0')
                                    {
									                    lapePeriod = M.subnum("12",noPay);
                                    }
                                    String lapePremium = M.multiply(fyPM,lapePeriod,0);

                                    totalLPPM = M.setlen(M.addnum(totalLPPM,lapePremium),9);
                                    totalLapePremium = M.setlen(M.addnum(totalLapePremium,lapePremium),9);

                                    // The part of the annual premium that was paid, i.e. totalFYPM
                                    // less the unpaid lapse premium. It feeds cancellation column
                                    // 4.
                                    String payBeforeLapse = M.setlen(M.subnum(totalFYPM,totalLPPM),9);

							                      System.out.println("----4--policyNo---"+masterFile.get("policyNo")+" "+masterFile.get("policyStatus1")+" "+masterFile.get("policyStatusDate1")+" "+ pStatusM);
                                    sCancel[M.ctoi(pStatusM)][2] = M.inc(sCancel[M.ctoi(pStatusM)][2]);


							                      System.out.println("----5--policyNo---"+masterFile.get("policyNo")+" "+masterFile.get("policyStatus1"));
                                    sCancel[M.ctoi(pStatusM)][3] = M.setlen(M.addnum(sCancel[M.ctoi(pStatusM)][3],totalFYPM),9);


							                      System.out.println("----6--policyNo---"+masterFile.get("policyNo")+" "+masterFile.get("policyStatus1"));
                                    // Like the other columns, column 4 is added to, so it holds
                                    // the total for all lapsed policies of that status month.
                                    sCancel[M.ctoi(pStatusM)][4] = M.setlen(M.addnum(sCancel[M.ctoi(pStatusM)][4],payBeforeLapse),9);


									                  System.out.println("----7--policyNo---"+masterFile.get("policyNo")+" "+masterFile.get("policyStatus1"));
                                    sCancel[M.ctoi(pStatusM)][5] = M.setlen(M.addnum (sCancel[M.ctoi(pStatusM)][5],totalLPPM),9);
									                  System.out.println("----8--policyNo---"+masterFile.get("policyNo")+" "+masterFile.get("policyStatus1"));
                                 }
                              }

									    // Runs for every policy that is not free look, lapsed or
									    // not. It spreads each qualifying payment row's data[4]
									    // amount over the period buckets.
									    for (int j = 0; j < vResult.size(); j++)
									    {
												
									    	 System.out.println("size:"+vResult.size()+" "+j);
										     String[] data = (String[])vResult.elementAt(j);           
										  
									       String payPeriod = data[0];
									       String payDate   = data[1];

									       // For ordinary policies, only rows whose payPeriod has
									       // '1' as its second character are used. Individual
									       // policies use every row.
									       if (!(policyType.charAt(0) == 'O' && payPeriod.charAt(1) != '1'))
									       {
                                 // Rows whose payPeriod month falls after the month that
                                 // DateInfo.nextMonth gives twelve months past the effective date
                                 // are not counted as first-year money.
                                 String maxFYPeriod = DateInfo.nextMonth(masterFile.get("effectiveDate"),12);
                                 if( M.cmps(payPeriod,maxFYPeriod.substring(0,6)) <=0 )
                                 {

								                         System.out.println("----- step 8--4:"+masterFile.get("policyNo")+" "+policyType+" "+masterFile.get("effectiveDate")
									                          	+" "+payPeriod+" "+payDate+" "+data[3]);
                                         String periodNo;
                                         String effDate = masterFile.get("effectiveDate");
                                         // When the effective year differs from the scanned year,
                                         // effDate is rewritten but never used, and the row is
                                         // assigned to no period.
                                         if (effDate.substring(0,4).compareTo(year) != 0)
                                         {
                                           effDate = year.substring(0,4) + masterFile.get("effectiveDate").substring(4);
                                           System.out.println("----ERROR effDate==== policyNo:"+masterFile.get("policyNo")+" effDate:"+masterFile.get("effectiveDate"));
                                         }
                                         else
                                         {
                                           // data[3] is passed as the mode argument. The result is
                                           // a two-character period number, at most "21".
                                           periodNo = getPeriodInPayment(policyType,effDate,payPeriod,payDate,data[3]);
                                           System.out.println("----- step 9:periodNo:"+periodNo+" "+data[4]);

                                           // Only "01" to "20" feed the summary buckets; "21"
                                           // matches none of these branches.
                                           if (M.cmps(periodNo,"01") == 0)
                                           {
                                             period01 = M.setlen(M.addnum (data[4],period01),9);
                                           }
                                           else if (M.cmps(periodNo,"02") == 0)
                                           {
                                              period02 = M.setlen(M.addnum (data[4],period02),9);
                                           }
                                           else if (M.cmps(periodNo,"03") == 0)
                                           {
                                              period03 = M.setlen(M.addnum (data[4],period03),9);
                                           }
                                           else if (M.cmps(periodNo,"04") == 0)
                                           {
                                              period04 = M.setlen(M.addnum (data[4],period04),9);
                                           }
                                           else if (M.cmps(periodNo,"05") == 0)
                                           {
                                              period05 = M.setlen(M.addnum (data[4],period05),9);
                                           }
                                           else if (M.cmps(periodNo,"06") == 0)
                                           {
                                              period06 = M.setlen(M.addnum (data[4],period06),9);
                                           }
                                           else if (M.cmps(periodNo,"07") == 0)
                                           {
                                              period07 = M.setlen(M.addnum (data[4],period07),9);
                                           }
                                           else if (M.cmps(periodNo,"08") == 0)
                                           {
                                              period08 = M.setlen(M.addnum (data[4],period08),9);
                                           }
                                           else if (M.cmps(periodNo,"09") == 0)
                                           {
                                              period09 = M.setlen(M.addnum (data[4],period09),9);
                                           }
                                           else if (M.cmps(periodNo,"10") == 0)
                                           {
                                              period10 = M.setlen(M.addnum (data[4],period10),9);
                                           }
                                           else if (M.cmps(periodNo,"11") == 0)
                                           {
                                              period11 = M.setlen(M.addnum (data[4],period11),9);
                                           }
                                           else if (M.cmps(periodNo,"12") == 0)
                                           {
                                              period12 = M.setlen(M.addnum (data[4],period12),9);
                                           }
                                           else if (M.cmps(periodNo,"13") == 0)
                                           {
                                              period13 = M.setlen(M.addnum (data[4],period13),9);
                                           }
                                           else if (M.cmps(periodNo,"14") == 0)
                                           {
                                              period14 = M.setlen(M.addnum (data[4],period14),9);
                                           }
                                           else if (M.cmps(periodNo,"15") == 0)
                                           {
                                              period15 = M.setlen(M.addnum (data[4],period15),9);
                                           }
                                           else if (M.cmps(periodNo,"16") == 0)
                                           {
                                              period16 = M.setlen(M.addnum (data[4],period16),9);
                                           }
                                           else if (M.cmps(periodNo,"17") == 0)
                                           {
                                              period17 = M.setlen(M.addnum (data[4],period17),9);
                                           }
                                           else if (M.cmps(periodNo,"18") == 0)
                                           {
                                              period18 = M.setlen(M.addnum (data[4],period18),9);
                                           }
                                           else if (M.cmps(periodNo,"19") == 0)
                                           {
                                              period19 = M.setlen(M.addnum (data[4],period19),9);
                                           }
                                           else if (M.cmps(periodNo,"20") == 0)
                                           {
                                              period20 = M.setlen(M.addnum (data[4],period20),9);
                                           }
                                           // A period number NN up to 20 goes into pmPeriod index NN-1.
                                           if (M.ctoi(periodNo) <= pmPeriod.length)
                                           {
                                             pmPeriod[M.ctoi(periodNo)-1] = M.addnum(pmPeriod[M.ctoi(periodNo)-1],data[4]);
                                             System.out.println("----- step 10:periodNo:"+pmPeriod[M.ctoi(periodNo)-1]);
                                           }
                                         }
                                 }
									               }
									          }
									          System.out.println("----- : next Rec");
                         }
                         System.out.println("----- step11:");
                         // The first policy of a month gets "01".
                         idx = M.inc(idx);
                         System.out.println("----- step 12:idx:"+idx);
                         // Detail row layout: 0 sequence, 1 effective date, 2 policy number, 3-4
                         // names, 5 pay year, 6 first-year premium, 7 free-look paid, 8 lapse
                         // unpaid, 9 first-year premium less paid periods, 10-13 old and current
                         // status with dates, 14-33 periods 1-20, 34 paid-period total.
                         String[]       sDetail    = new String[35];
                         sDetail[0] = idx;
                         sDetail[1] = xdmapp.get("effectiveDate");
                         sDetail[2] = xdmapp.get("policyNo");
                         System.out.println("----- step 13:idx:"+idx);
                         // Elements 1 and 2 of the name vector fill the name fields. When the
                         // vector is empty, fields 3 and 4 stay null.
                         Vector vName = DMUtility.getMasterNameVector(xdmapp.get("policyNo"));
                         if (!vName.isEmpty())
                         {
                           sDetail[3] = (String) vName.elementAt(1);
                           sDetail[4] = (String) vName.elementAt(2);
                         }
                         System.out.println("----- step 14:idx:"+idx);
                         // pay year :
                         TLPlan tlp = insure.PlanSpec.getPlan(xdmapp.get("planCode"));
                         // The plan's payYear for the insured age is used, except for plan DQ. DQ
                         // gets "1", or "2" when lifeSum lies between 000250000 and 000400000
                         // inclusive.
                         sDetail[5] = tlp.payYear(xdmapp.get("insuredAge"));
                         if (xdmapp.get("planCode").trim().compareTo("DQ") == 0)
                         {
                           sDetail[5] = "1";
                           if (  (M.cmps(xdmapp.get("lifeSum"),"000250000") >= 0) && (M.cmps(xdmapp.get("lifeSum"),"000400000") <= 0) )
                           {
                             sDetail[5] = "2";
                           }
                         }
                         sDetail[6] = totalFYPM;

                         sDetail[7] = totalFLPM;
                         sDetail[8] = totalLPPM;

                         // The old status fields are trimmed, but the current status and its date
                         // are copied as stored.
                         sDetail[10] = masterFile.get("oldPolicyStatus1").trim();
                         sDetail[11] = masterFile.get("oldPolicyStatusDate1").trim();
                         sDetail[12] = masterFile.get("policyStatus1");
                         sDetail[13] = masterFile.get("policyStatusDate1");

                         String gTotal = "000000000";
                         System.out.println("----- step 15:idx:"+idx);
				                 // For DN in mode '1', the whole table premium is placed in period
				                 // one, replacing whatever the payment rows put there. sDetail[9]
				                 // then comes out as zero.
				                 if ((xdmapp.get("mode").charAt(0) == '1')  && (M.cmps(xdmapp.get("planCode").trim(),"DN") == 0))
				                 {
				                    pmPeriod[0] = totalFYPM;
				                 }
                         // Periods 1 to 20 go to fields 14 to 33, and the running sum of those
                         // periods becomes gTotal.
                         for (int pm = 0; pm < pmPeriod.length ; pm++)
                         {
                           sDetail[14+pm] = pmPeriod[pm];
                           gTotal = M.setlen(M.addnum(gTotal, pmPeriod[pm]),9);
                         }
                         System.out.println("----- step 16:idx:"+idx);

                         sDetail[34] = gTotal;
                         // Premium still outstanding for the first year, i.e. the computed annual
                         // premium less the payments assigned to periods.
                         sDetail[9] = M.subnum (totalFYPM,gTotal);

                         // Detail rows are collected for every option but returned only under
                         // option 'M'.
                         vReturn.addElement(sDetail);

                         System.out.println("--month:"+yyyymm.substring(4)+" "+totalCase+" "+feelookCase+" "+lapeCase+" "+totalFYPremium+" "+period01);
                       }
                      }
                   }
                 }
              }
              System.out.println("-1--yyyymm:"+yyyymm);
           }
           // The month advances after every month, whether or not its table exists.
           yyyymm = DateInfo.nextMonth(yyyymm);
           System.out.println("-2--yyyymm:"+yyyymm);
         }
         }
         catch(Exception e)
         {
           // Every failure inside the scan is rethrown as a plain Exception with "Error" before
           // the message, so the original exception type is not passed on.
           throw new Exception ("Error"+e.getMessage());
         }
         // Under option 'M', the caller receives the detail rows followed by sCancel as the last
         // element.
         if ( option.charAt(0) == 'M')
         {
           // By now yyyymm is three months past the start month, so this loop only prints the rows
           // from that month to December and changes nothing.
           for (int row = M.ctoi(yyyymm.substring(4));row<13 ; row++ )
           {
             System.out.println("====Month:"+row);
             for (int x = 0; x < 6 ; x++ )
             {
         	     System.out.println("===>sCancel---"+x+":"+sCancel[row][x]);
             }
           }
           vReturn.addElement(sCancel);
           return vReturn;
         }
         else {
           // Summary layout: 0-1 all cases and first-year premium, 2-3 free look, 4-5 lapse, 6-7
           // cancelled (free look plus lapse), 8-9 remaining cases and premium, 10-29 period
           // buckets 1-20.
           String[] sReturn = new String[30];
           sReturn[0]  = totalCase;
           sReturn[1]  = totalFYPremium;
           sReturn[2]  = feelookCase;
           sReturn[3]  = totalFLPremium;
           sReturn[4]  = lapeCase;
           sReturn[5]  = totalLapePremium;
           sReturn[6]  = M.setlen(M.addnum(feelookCase, lapeCase),9);
           sReturn[7]  = M.setlen(M.addnum(totalFLPremium, totalLapePremium),9);
           // Remaining cases equal all cases minus the cancelled cases. For example, 10 cases with
           // 2 free look and 1 lapse leave 7.
           sReturn[8]  = M.setlen(M.subnum(sReturn[0],sReturn[6]),9);
           sReturn[9]  = M.setlen(M.subnum(totalFYPremium,sReturn[7]),9);
           sReturn[10] = period01;
           sReturn[11] = period02;
           sReturn[12] = period03;
           sReturn[13] = period04;
           sReturn[14] = period05;
           sReturn[15] = period06;
           sReturn[16] = period07;
           sReturn[17] = period08;
           sReturn[18] = period09;
           sReturn[19] = period10;
           sReturn[20] = period11;
           sReturn[21] = period12;
           sReturn[22] = period13;
           sReturn[23] = period14;
           sReturn[24] = period15;
           sReturn[25] = period16;
           sReturn[26] = period17;
           sReturn[27] = period18;
           sReturn[28] = period19;
           sReturn[29] = period20;
           return sReturn;
         }
     }

     /**
      * Returns the 1-based month offset of payDate from the effective month as two characters,
      * capped at "21". For example, effective 202401 and payDate 202403 walk 202402 (2) and 202403
      * (3), returning "03".
      */
     public String getPeriodInPayment(String  typeOfPolicy,String effectiveDate,String payPeriod,String payDate,String mode)
     {
  	   int month = 1;
  	   String nMonth = effectiveDate.substring(0,6);
  	   // A payment dated before the effective month returns "01". The exception is when mode
  	   // starts with the NUL character and the policy is ordinary: then the number comes from
  	   // characters 2 to 6 of payPeriod.
  	   if (nMonth.compareTo(payDate.substring(0,6)) > 0 )
  	   {
  	   	   if( mode.charAt(0) == '\0'  && typeOfPolicy.charAt(0) == 'O')
  	   	   {
  	   	   	   month = M.ctoi(payPeriod.substring(2,6));
  	   	   }
  	   	   return  M.setlen(M.itoc(month),2);
  	   }

  	   // Advances one month at a time until the cursor reaches the payment's yyyymm, counting each
  	   // step.
  	   for (boolean st = (M.cmps(nMonth,payDate.substring(0,6)) != 0);st;st = (M.cmps(nMonth,payDate.substring(0,6)) != 0))
  	   {
  	   	   nMonth = DateInfo.nextMonth(nMonth);
  	   	   // The cap stops the walk for dates more than twenty months apart. The result is then
  	   	   // "21", which the caller puts in no period.
  	   	   if (++month > 20)
  	   	   {
  	   	   	   break;
  	   	   }
  	   	   System.out.println(month+"-----checkMount:"+nMonth+"----payDate:"+payDate);
  	   }
  	   return M.setlen(M.itoc(month),2);
  	}
}
