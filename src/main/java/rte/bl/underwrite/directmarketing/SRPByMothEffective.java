/*
 * Builds a report table by plan for a task runner and returns it as a Vector of String[] rows
 * inside a Result. execute checks that the input is a String[], and searchByMonthEffective then
 * lays out the rows in order: a heading row, the section for DMUtility.taxPlan through
 * searchByPlan, a second heading row, the section for DMUtility.paPlan, and a grand-total row.
 * Rows go into the instance fields vecPlan and sumTotalAll, which the helpers share, while
 * addArray and clearStringArray add up and reset arrays of numeric strings.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import utility.underwrite.DMUtility;

public class SRPByMothEffective implements TaskUsr {

            UserInfo user  = UserInfo.getInstance() ;

            /**
             * Result codes: -1 when obj is not a String[] (null included), -2 with the message
             * when the search throws an Exception, and 0 with the row Vector on success. The user
             * passed in replaces the one taken at construction.
             */
            public manit.rte.Result execute(UserInfo user,Object obj) {
                    this.user  = user ;

                    System.out.println("--------------------------------- SRPByMothEffective.java --------------------") ;

                    if (! (obj instanceof String []) ) {
				return new Result(M.stou("Parameter must be String [] "),-1) ;
                    }
                    String[] parameter = (String[]) obj ;

                    // This echo runs outside the try, but it only prints, and null elements print
                    // as "null".
                    display(parameter) ;
                    System.out.println(" ----------------------> stup 1") ;

                    Vector info = new Vector() ;
                    try {
                            info = startSearch(parameter) ;
                            System.out.println(" ----------------------> Endof startSearch stup 2") ;

                            display(info) ;
                            System.out.println("info.fileSize() = " + info.size()) ;

                            System.out.println("---------------------------------EndofSRPByMothEffective.java --------------------") ;
                    }
                    catch(Exception e) {
				return new Result(e.getMessage(),-2) ;
                    }


                    return new Result(info,0) ;
            }

            private void display(String[] parameter) {
                    for (int i = 0; i < parameter.length; i++)
						System.out.print("param [ " + i + " ] = " + parameter[i]) ;
            }

            /**
             * Each element must be a String[]; any other element throws ClassCastException, which
             * execute turns into a -2 result.
             */
            private void display(Vector vec) throws Exception {
                    System.out.println(" display vec .size() " +vec.size()) ;
                    for (int i = 0; i < vec.size(); i++) {
                            System.out.println("-----------> vec.elementAT(" +i) ;
                            String[] parameter = (String[]) vec.elementAt(i) ;
					System.out.println(" ----------> stup 1 ******** + parameter.length " + parameter.length) ;
					for (int k = 0; k < parameter.length; k++)
							System.out.print("parameter [" + k + "] = " + parameter[k]) ;
					System.out.println("\n--------------------------------------------------------------------------------------------->>") ;
                    }
                    System.out.println(" -------- endDisplay ------- ") ;
            }



            private Vector startSearch(String[] param ) throws Exception {
                    return searchByMonthEffective(param) ;
            }


            /**
             * vecPlan is never cleared between calls, so a second execute on the same object
             * appends a new table after the first.
             */
            Vector vecPlan = new Vector() ;

            private Vector searchByMonthEffective(String[] args) throws Exception{

                    // The grand-total row is reset to "0" in every slot before the sections run,
                    // and the label set at the end replaces only slot 0.
                    clearStringArray(sumTotalAll,"0") ;
                    String[] gap =  {M.stou("แบบประกันรายงวด"),"","","","","","","","","","","","",""} ;
                    vecPlan.addElement(gap) ;

                    String[] planCodeTAX = DMUtility.taxPlan ;	display(planCodeTAX) ;
                    String[] rowTAX = {M.stou("Tax Minus (DA)"),M.stou("Tax Minus (DD)"),M.stou("คุ้มทรัพย์:คุ้มครองโรคร้ายแรง(DG)"),M.stou("ธนทวี(มีเงินปันผล DH)"),M.stou("Smart Gain 10/5 (DJ)"),M.stou("Smart Gain 14/7 (DK)"),
                                                                                    M.stou("สมาร์ต แคร์ 10/10 (DL)"),M.stou("แบบประกันอื่น")} ;

                    System.out.println("------------> search  TAXPLAN <-----------") ;

                    System.out.println(" planCodeTAX = " + planCodeTAX.length) ;

                    // Only args[0], args[2] and args[3] are passed on, but the array must hold at
                    // least four entries, or the resulting ArrayIndexOutOfBoundsException becomes
                    // a -2 result.
                    searchByPlan(args[0],args[2],args[3],rowTAX,planCodeTAX)  ;

                    System.out.println("------------> Finished search  TAXPLAN <-----------") ;


                    String[] gapPA =  {M.stou("แบบประกัน P.A."),"","","","","","","","","","","","",""} ;
                    vecPlan.addElement(gapPA) ;

                    String[] planCodePA = DMUtility.paPlan ;	display(planCodePA) ;
                    String[] rowPA = {M.stou("Personal Shield 1 (DB)"),M.stou("Personal Shield 2 (DC)"),
                                                                                    M.stou("Broken bone (DE)"),M.stou("Credit Care (DF)"),M.stou("แบบประกันอื่น")} ;


                    System.out.println("------------> search PAPLAN <-----------") ;

                    System.out.println(" PAPLAN = " + planCodePA.length) ;
                    searchByPlan(args[0],args[2],args[3],rowPA,planCodePA)  ;

                    System.out.println("------------> Finished search PAPLAN <-----------") ;

                    sumTotalAll[0] = M.stou("รวมทั้งสิ้น") ;
                    // The sumTotalAll array object itself is added, not a copy, so any later
                    // change to the field shows up in the returned table.
                    vecPlan.addElement(sumTotalAll) ;

                    System.out.println(" ----------> vecPlan.size() = " + vecPlan.size()) ;


                    System.out.println(" -------------------### FinishEnd ###------------------ ") ;
                    return vecPlan ;
            }


            /**
             * Fourteen slots; slot 0 receives the label at the end of searchByMonthEffective.
             */
            String[] sumTotalAll = new String[14] ;        // grand total row

            private void searchByPlan(String param1,String param2,String param3,String[] rowNames, String[] planCodes) throws Exception {
                    throw new Error("Unresolved compilation problem: \n\tThe method execute(UserInfo, Object) in the type SearchNewPremium is not applicable for the arguments (String[])\n") ;
            }

            /**
             * Adds the two arrays slot by slot with M.addnum into a new array of sArray's length,
             * so dArray must be at least as long or the loop throws
             * ArrayIndexOutOfBoundsException; neither input is changed.
             */
            private String[] addArray(String[] sArray,String[] dArray) throws Exception {
                    String[] sumArray = new String[sArray.length] ;
                    clearStringArray(sumArray,"0") ;

                    for (int i = 0; i < sArray.length; i++)

                            sumArray[i] = M.addnum(sArray[i],dArray[i]);
                    return sumArray ;
            }





            /**
    * *************----- Utility ------*******************
    */


            public void clearStringArray(String[] s,String value) {
                    // Overwrites every slot in place, so callers keep using the same array object;
                    // an empty array is left as it is.
                    int first = s.length ;
                    for (int i = 0; i < first; i++)
                            s[i] = value ;

            }

    }
