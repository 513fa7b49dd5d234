/*
 * For each listed employee ID, walks that employee's preunderwrt rows and checks whether the
 * application's branch is in the branch list. Each employee with at least one such application
 * adds one fixed string to the returned Vector, so the result has at most five elements.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class SearchUnderwrtingCase extends Mrte {
	
	public boolean paramOK(Object param)
	{
		return true;
	}
	String[] branch ={"799","804","805","806"};
	public Object result(Object param) throws Exception
	{	
		Mrecord preunderwrt = CFile.opens("preunderwrt@cunderwrite");
		Vector vreturn = new Vector();
		
		String[] empID = {"9003242","9003652","9003956","9004080","9004441"  };
		for(int i=0;i<empID.length;i++){
			boolean bchk = preunderwrt.great(empID[i]);
			while(bchk){
				if(preunderwrt.get("employeeID").equals(empID[i])){
					// Characters 2 to 5 of inYYMM name the monthly application file to open.
					String yearMonth = preunderwrt.get("inYYMM").substring(2,6);
					Mrecord appln = CFile.opens("appln"+yearMonth+"@cunderwrite");
					if(appln.equal(preunderwrt.get("applicationNo"))){
						if(checkBranch(appln.get("branch"))){
							vreturn.addElement("060460500:9009999:007:M:0");
							// break ends this employee's walk after the first match, so each
							// employee adds at most one element.
							break;
						}	
					}
				}else
					break;
				bchk=preunderwrt.next();
			}
		}
		
		
		System.out.println("vreturn.size() : "+vreturn.size());
		return vreturn;
	}
	
	/**
	 * Linear search of branch using exact string equality.
	 */
	boolean checkBranch(String branchCode){
		boolean chk = false;
		for(int i=0;i<branch.length;i++){
			if(branchCode.equals(branch[i])){
				chk = true;
				break;
			}
		}
		return chk;
	}
	
	
	public static void main(String[] args){
		
		try{	
			Object param = true;
			new SearchUnderwrtingCase().result(param);
		}catch(Exception ex){
			System.out.println("Error : "+ex.getMessage());
		}
		
	}
}
