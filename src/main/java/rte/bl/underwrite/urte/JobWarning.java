/*
 * Collects warnings for a branch into a Vector whose first element is always the PcPendingJob
 * int[][] result. Branches "001" and "CNT" and laser branches get only that element. Other
 * branches also get a text warning for each receipt range type whose range is missing or close to
 * running out.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectLiferpngCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRprangeCunderwrite;
import rte.bl.underwrite.policy.IsLaserBranch;
import rte.bl.underwrite.policy.PcPendingJob;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class JobWarning extends MrteUsr 
{
	public boolean paramOK(Object obj) {
		return (obj instanceof String);
	}

    @Override
    public Object result(Object obj) throws Exception {
        return getJobWarning(obj.toString());
    }

	
	public Vector getJobWarning(String branch) throws Exception
	{
		System.out.println("- JobWarning : for " + branch);
		Vector v = new Vector();
		//check for pendingJob
		v.add((int[][])(new PcPendingJob().result(branch)));
		if(branch.compareTo("001")==0 || branch.compareTo("CNT")==0){
			return v;
		}
	
		// laser branches skip the receipt range check
		if(new IsLaserBranch().isLaserBranch(branch,DateInfo.sysDate())) 
			return v;		
		String label[] = {UT.ORD,UT.IND,UT.PA};
		String f[] = {"liferpng",null,"rprange"};
		CunderwriteCenter cc = new CunderwriteCenter();
		// Index 1 (UT.IND) has no range file and is skipped; index 0 queries liferpng and index 2
		// queries rprange, and label[i] names the type.
		for (int i=0;i<f.length;i++) {
			if(f[i]==null) continue;
			XTempList n = null;
			SelectLiferpngCunderwrite sl = new SelectLiferpngCunderwrite();
			SelectRprangeCunderwrite sr = new SelectRprangeCunderwrite();
			if(i==0){
				n = sl.selectByPortBranchUseFlag(branch,"R");			
			}else{
				n = sr.selectByPortBranchUseFlag(branch,"R");			
			}
	
			// A range with use flag "R" means no warning. Otherwise the "*" range is checked: when
			// M.cmps ranks max minus current below "100", a safe-margin warning is added, and
			// having no range at all adds an urgent message.
			if(n==null)	{
				if(i==0){
					n = sl.selectByPortBranchUseFlag(branch,"*");			
				}else{
					n = sr.selectByPortBranchUseFlag(branch,"*");			
				}

				if (n!=null) {
					String current = n.get("current");
					String max = n.get("max");
					String diff = M.subnum(max,current);
					if(M.cmps(diff,"100")<0){
						v.addElement(label[i] + " : " + UT.RP_UNDER_SAFE_MARGIN);
					}
				}else v.addElement(label[i]+" : " + M.stou("ไม่มีช่วงใบรับเงิน เพิ่มด่วน"));
			}
		}
		System.out.println("v size = " + v.size());
		return v;
	}
	
	public static void main(String arg[]) throws Exception
	{		
		(new JobWarning()).result(arg[0]);
	}	
}
