/*
 * Runs as a task that finds the signer for a branch's region and wraps it in a Result. ADC regions
 * take the section's manager from the employee file. Other regions take the signer's userID from
 * the region signer file and fetch the name through BraSales.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.branch.sales.BraSales;
import utility.cfile.CFile;
import utility.support.Branch;
import utility.underwrite.UNW;

public class GetSignerBranch implements Task{
	public GetSignerBranch(){
	}

	/**
	 * Non-String input gives status 1 through UnwException, and other exceptions give -1 with
	 * their message. Success returns the array with status 0.
	 */
	public Result execute(Object obj){
		System.out.println("** GetSignerBranch **");
		String[] msg=null;
		Result result=null;
		try{
			if(!(obj instanceof String)) throw new UnwException(UT.INVALID_PARAMETER+" String branch",1);
			msg=getSigner(obj.toString());
			result=new Result(msg,0);
		}catch(UnwException ue){
			System.out.println("U GetSignerBranch : ue = "+ue.getMessage());
			result=new Result(ue.getMessage(),ue.getStatus());
		}catch(Exception ex){
			System.out.println("X GetSignerBranch : ex = "+ex.getMessage());
			result=new Result(ex.getMessage(),-1);
		}
		System.out.println("== GetSignerBranch --> "+result.status()+" =="+result.value());
		return result;
	}

	/**
	 * The ADC result has four elements (section, first name, last name, position name), while the
	 * other result has three (branch, full name, position name).
	 */
	public String[] getSigner(String branch) throws Exception{
System.out.println("- GetSignerBranch : for "+branch);
		String regionCode=URTE.getRegionCode(branch);
		Mrecord  path=CFile.opens("unwregion","region_signer");
		if(Branch.isADC(regionCode)){
			path=CFile.opens("cunderwrite","employee");
			path.start(1);
			regionCode=Branch.branchToSection(regionCode);
			// equalGreat moves to the first employee key at or after section+"M". It counts only
			// if that row has the same section and a position starting with "M".
			if(path.equalGreat(regionCode+"M") && path.get("section").compareTo(regionCode) == 0 && path.get("position").startsWith("M")){
				return new String[]{regionCode,path.get("firstName"),path.get("lastName"),UNW.getPositionName(path.get("position"))};
			}else{
				throw new UnwException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00c3\u00d2\u00c2\u00aa\u00d7\u00e8\u00cd\u00bc\u00d9\u00e9\u00c5\u00a7\u00b9\u00d2\u00c1"),1);
			}
		}else{
			// Signers are keyed by region code plus "2". Any failure reading the sales record is
			// rethrown as the same status-1 UnwException.
			if(path.equal(regionCode+"2")){
				try{
					BraSales  pfile=new BraSales();
					pfile.getBySalesID("EMP"+path.get("userID"));
					return new String[]{branch,pfile.getSnRec("firstName")+" "+pfile.getSnRec("lastName"), pfile.getSnRec("positionName")};
				}catch(Exception e){
					throw new UnwException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00c3\u00d2\u00c2\u00aa\u00d7\u00e8\u00cd\u00bc\u00d9\u00e9\u00c5\u00a7\u00b9\u00d2\u00c1"),1);
				}
			}else{
				throw new UnwException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00c3\u00d2\u00c2\u00aa\u00d7\u00e8\u00cd\u00bc\u00d9\u00e9\u00c5\u00a7\u00b9\u00d2\u00c1"),1);
			}
		}
	}
}//class
