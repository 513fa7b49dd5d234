/*
 * Counts pending print-queue entries of one kind of paper output for a branch and place type. For
 * place type R it first refills the laser print queue from flagged rekpfile records. The refill
 * walks every sub-branch of the branch's region, clears each record's reserve flag and queues one
 * row per policy with three flag columns. The count then scans the queue by branch plus type,
 * deletes rows with no flag set and counts the rows whose chosen column is "1".
 */
package rte.bl.underwrite.policy;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.urte.GetSubBranch;
import rte.bl.underwrite.urte.URTE;

import utility.cfile.CFile;

public class TskPendingCount extends Mrte {
    public boolean paramOK(Object inp){
        return CheckParam.checkStringArray(inp,0);
    }
    public Object result(Object inp) throws Exception{
        String inputs[] = (String[])inp;
        String branch = inputs[0];
        char    placeType = inputs[1].charAt(0);
        int     pendingType = M.ctoi(inputs[2]);
        int count =0;
        Mrecord printQueue=CFile.opens("cunderwrite","laser_printqueue");
        // The refill runs only for place type 'R' and only for branches other than "799"; every
        // other call goes straight to the count.
        if(placeType=='R'&&branch.compareTo("799")!=0){
            Mrecord rek=CFile.opens("cunderwrite","rekpfile");
            rek.start(2);
            String region = URTE.getRegionCode(branch);
            Vector swVect = (new GetSubBranch()).getSubBranch(region);
            for (int j = 0; j < swVect.size(); j++) {
                String switchBr = swVect.get(j).toString();
                // great is called again on each pass instead of next; the walk ends when no record
                // follows, the branch changes or the reserve field is blank.
                while(rek.great(switchBr+"1")&&rek.get("branch").compareTo(switchBr)==0&&rek.get("reserve").compareTo(" ")!=0){
                    System.out.println(rek.get("policyNo")+"/"+rek.get("reserve")+"/");
                    char reserveCh = rek.get("reserve").charAt(0);
                    // The reserve is cleared and saved before the duplicate check, so a policy
                    // already in the queue still has its flag reset even though no row is added.
                    rek.set("reserve"," ");
                    rek.update();
                    // The probe text is exactly yymm "0000" joined to applicationNo "0"+policyNo
                    // as set below.
                    if(printQueue.equal("00000"+rek.get("policyNo")))continue;
                    printQueue.set("yymm","0000");
                    printQueue.set("applicationNo","0"+rek.get("policyNo"));
                    printQueue.set("branch",branch);
                    printQueue.set("policyType","R");
                    printQueue.set("rpNo",rek.get("receipt"));
                    printQueue.set("policyNo",rek.get("policyNo"));
                    // Each flag is "1" when the reserve character is in that column's set; reserve
                    // '3' is in all three, so waterMark and ownerCard become "1", and plainPaper
                    // does too if the plan passes isGratefulPlan.
                    printQueue.set("waterMark", ("PBA3".indexOf(reserveCh)>=0)?"1":"0");
                    printQueue.set("plainPaper", (PlanType.isGratefulPlan(rek.get("planCode"))&&("TDB3".indexOf(reserveCh)>=0))?"1":"0");
                    printQueue.set("ownerCard", ("CDA3".indexOf(reserveCh)>=0)?"1":"0");
                    printQueue.insert();
                }
            }
        }
        // pendingType 0 selects waterMark, 1 selects plainPaper and any other value selects
        // ownerCard.
        String pcolumn = (pendingType==0)?"waterMark":(pendingType==1)?"plainPaper":"ownerCard";
        printQueue.start(1);
        String input = branch+placeType;
        // Branch "101" with place type 'R' gives "101R", and the scan continues while a row's
        // branch plus policyType equals that text.
        boolean has=printQueue.great(input);
        while(has&&input.compareTo(printQueue.get("branch")+printQueue.get("policyType"))==0){
            // Rows with all three flags "0" are removed, not counted; a column already at "2" from
            // TskPendingLoad neither deletes its row nor adds to the count.
            if(printQueue.get("waterMark").compareTo("0")==0&&printQueue.get("plainPaper").compareTo("0")==0&&printQueue.get("ownerCard").compareTo("0")==0)printQueue.delete();
            else if(printQueue.get(pcolumn).compareTo("1")==0)count++;
            has=printQueue.next();
        }
        return new Integer(count);
    }
}
