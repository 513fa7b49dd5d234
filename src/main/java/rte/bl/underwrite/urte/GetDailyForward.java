/*
 * Collects the applications forwarded in the region books sent on one date. It walks
 * region_forwardbook from the first key not below sendDate and stops once the sendDate field
 * changes. For each book it scans region_forwardapp by region code, year and book number, and
 * looks up each tempPolicyNo in nbapplication. It keeps only records whose status starts with 'C'
 * and whose yymm and applicationNo both pass M.itis with '0'. The result is a Vector of String[5]
 * rows: case owner branch, temp policy no, temp RP no, book no and send date.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class GetDailyForward extends Mrte {
    /**
     * The single String is the send date, used both as the search key and as the stop condition.
     */
    public boolean paramOK(Object o){

        return o instanceof String ;
    }

    public Object result(Object o) throws Exception {
        String sendDate = (String)o;
        Vector forwardList = new Vector();
        Mrecord forwardBook = CFile.opens("cunderwrite", "region_forwardbook");
        // Index 1 is chosen before the search so that equalGreat(sendDate) below positions by send
        // date, which is the field the loop compares.
        forwardBook.start(1);

        // ----- Collect information from region_forwardbook -----
        String forwardBranch = "";
        String tempPolicyNo = "";
        String forwardYyyy = "";
        String forwardBookNo = "";

        Mrecord forwardApp = CFile.opens("cunderwrite", "region_forwardapp");
        Mrecord nbApplication = CFile.opens("cbranch", "nbapplication");
        String nbSubmitDate = "";
        String nbApplicationStatus = "";
        String nbTempPolicyNo = "";
        String nbTempRpNo = "";


        // If no book carries exactly this send date, the first positioned record fails the compare
        // and an empty Vector is returned.
        boolean fwbIsFound = forwardBook.equalGreat(sendDate);
        while( fwbIsFound && forwardBook.get("sendDate").compareTo(sendDate) == 0 ){
            forwardYyyy = forwardBook.get("yyyy");
            forwardBookNo = forwardBook.get("bookNo");
            forwardBranch = forwardBook.get("regionCode");

            // Find into region_forwardapp
            boolean fwaIsFound = forwardApp.equalGreat(forwardBranch + forwardYyyy + forwardBookNo);
            // The three field checks end the inner scan at the first application of a different
            // region, year or book, because equalGreat only gives a starting point.
            while(fwaIsFound && forwardApp.get("regionCode").compareTo(forwardBranch) == 0 &&
                  forwardApp.get("yyyy").compareTo(forwardYyyy) == 0 &&
                  forwardApp.get("bookNo").compareTo(forwardBookNo) == 0 ){

                // Select with nbapplication
                tempPolicyNo = forwardApp.get("tempPolicyNo");
                // Applications that have no nbapplication record are skipped without error.
                if(nbApplication.equal(tempPolicyNo)){
                    nbApplicationStatus = nbApplication.get("applicationStatus");
                    nbSubmitDate = nbApplication.get("yymm");
                    nbTempPolicyNo = nbApplication.get("applicationNo");

                    // charAt(0) throws StringIndexOutOfBoundsException if applicationStatus is an
                    // empty string.
                    if(nbApplicationStatus.charAt(0) == 'C' && M.itis(nbSubmitDate,'0')
                    &&  M.itis(nbTempPolicyNo,'0')){
                        nbTempRpNo = nbApplication.get("tempRpNo");
                        System.out.println(nbTempPolicyNo + " " +nbTempRpNo);
                        String[] applicationData = {nbApplication.get("caseOwnerBranch"), nbApplication.get("tempPolicyNo"),
                                                   nbApplication.get("tempRpNo"),forwardApp.get("bookNo"),forwardBook.get("sendDate")};
                              forwardList.add(applicationData);

                    }
                }

                // Advancing here, after the lookup, keeps forwardBook positioned on the current
                // book, so its sendDate can still be copied into each row.
                fwaIsFound = forwardApp.next();
            }

            fwbIsFound = forwardBook.next();
        }

        return forwardList;
    }

    /**
     * Runs the lookup for args[0] and discards the Vector; a missing argument raises an exception
     * that is caught and printed.
     */
    public static void main(String[] args) {
        try{
            GetDailyForward test = new GetDailyForward();
            test.result(args[0]);
        }catch(Exception e){
            System.out.println("Er - "+ e.getMessage());
        }
    }


}
