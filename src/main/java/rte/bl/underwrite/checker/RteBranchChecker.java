/*
 * Runs the branch-level underwrite check for one temporary policy and returns the branch messages.
 * result inserts the application into the underwrite store and reopens it by the returned number
 * and key. A Checker chosen by plan code then runs its 'B' pass. Next, the branch medical file is
 * refreshed: any old row for the policy is deleted, and a new one is written only when the medical
 * sum is above zero. The inserted application is deleted again before the messages are returned.
 */
package rte.bl.underwrite.checker;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.application.CInsertApplication;
import rte.bl.underwrite.urte.DeleteApplication;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class RteBranchChecker extends Mrte {

    public boolean paramOK( Object param ) {
        // array[] = { branchID, tempPolicyNo }
        return CheckParam.checkStringArray(param,0);
    }

    public Object result( Object param ) throws Exception {
        String[] array = (String[]) param;
        String branchShortName = array[0];
        String tempPolicyNo = array[1];

        CInsertApplication insert = new CInsertApplication();
        // insertApplication returns the application number in slot 0 and its key in slot 1; the
        // number also selects which appln file holds the record.
        String[] value = insert.insertApplication("BBB",tempPolicyNo,branchShortName);
        String appNo = value[0];
        String appKey = value[1];

        Mrecord appln = CFile.opens("cunderwrite","appln"+appNo);
        // If the freshly inserted record cannot be found, exit is called with code 9 and the given
        // message.
        if( !appln.equal(appKey) )
            exit( M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"),9);
        Checker checker = Checker.getChecker(appln.get("planCode"),appNo,appKey);
        checker.startCheck('B');

        Mrecord medical = CFile.opens(branchShortName,"nbmedical");
        // Deleting first means a rerun replaces the earlier row, and a medical sum of zero or
        // below leaves no row at all.
        if( medical.equal(tempPolicyNo) )
            medical.delete();
        if( M.cmps(checker.medicalSum,"0") > 0 ){
            medical.set('0');
            medical.set("tempPolicyNo",tempPolicyNo);
            medical.set("policyNo",tempPolicyNo);
            medical.set("medicalSum",checker.medicalSum);
            medical.set("insuredSum",checker.insuredSum);
            medical.set("infoDate",DateInfo.sysDate());
            // Characters 8 to 11 of the time string become the info time.
            medical.set("infoTime",Masic.time("commontable").substring(8,12));
            medical.insert();
        }

        // Deletion uses the checker's plan type with the same application number and key, so the
        // application exists only for the length of the check.
        new DeleteApplication().result(
                new String[]{ checker.planType,"BBB",appNo,appKey } );

        return checker.getBranchMessage();
    }


    /**
     * args[0] is the temporary policy, and args[1] is appended to "newcase" to form the branch
     * name. Each returned Vector is printed element by element with both indexes.
     */
    public static void main( String[] args ) {
        try{
	      PublicRte.setRemote(false);
          Vector[] vr = (Vector[])
            new RteBranchChecker().result( new String[]{"newcase"+args[1],args[0].toUpperCase()} );

		  for( int i=0; i<vr.length; i++ )
            for( int j=0; j<vr[i].size(); j++ )
                System.out.println(i+" "+j+" "+vr[i].get(j).toString() );
        }catch( Exception ex ){
            System.out.println("Exception = " + ex.getMessage() );
        }
    }
}
