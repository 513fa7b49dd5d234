/*
 * Prints one underwriting MIS file to standard output, one colon-separated line per record. The
 * file name is task plus year at cunderwrite, except for "employee", which ignores the year. Each
 * known mispre_ task prints its own fixed field list. employee prints every layout field, trimmed
 * and each followed by a colon. Any other task opens the file but prints nothing.
 */
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchMIS {
	
	/**
	 * task picks both the file and the field list; for example, "mispre_review" prints
	 * whichUnderwrt, employeeID and applicationNo for each record.
	 */
	SearchMIS(String task,String year)throws Exception{
		int i = 0;
		Mrecord file;
		if (task.equals("employee"))
			file = CFile.opens(task+"@cunderwrite");
		else
			file = CFile.opens(task+year+"@cunderwrite");
		if( task.equals("mispre_stat")){
			for(boolean more = file.first();more;more=file.next()){
				String msg = file.get("whichUnderwrt")
					+":"+file.get("regionCode")
					+":"+file.get("status")
					+":"+file.get("planCode")
					+":"+file.get("sum")
					+":"+file.get("premium")
					+":"+file.get("extrapremium")
					+":"+file.get("medical")
					+":"+file.get("aps")
					+":"+file.get("inform")
					+":"+file.get("haveUnpaid")
					+":"+file.get("score")
					+":"+file.get("employeeID")
					+":"+file.get("yymm")
					+":"+file.get("applicationNo")
					+":"+file.get("policyNo")
					+":"+file.get("serviceTime1")
					+":"+file.get("serviceTime2");
				System.out.println(msg);
			}
		}else
		if( task.equals("mispre_newunpaid")){
			for(boolean more = file.first();more;more=file.next()){
				String msg = file.get("whichUnderwrt")
					+":"+file.get("employeeID")
					+":"+file.get("applicationNo")
					+":"+file.get("medical")
					+":"+file.get("score")
					+":"+file.get("serviceTime1")
					+":"+file.get("serviceTime2");
				System.out.println(msg);
			}
		}else
		if( task.equals("mispre_review")){
			for(boolean more = file.first();more;more=file.next()){
				String msg = file.get("whichUnderwrt")
					+":"+file.get("employeeID")
					+":"+file.get("applicationNo");
				System.out.println(msg);
			}
		}else
		if( task.equals("mispre_turnaround")){
			for(boolean more = file.first();more;more=file.next()){
				String msg = file.get("whichUnderwrt")
					+":"+file.get("employeeID")
					+":"+file.get("inform")
					+":"+file.get("medical")
					+":"+file.get("count")
					+":"+file.get("outlineCount")
					+":"+file.get("totalTime");
				System.out.println(msg);
			}
		}else
		if( task.equals("mispre_performance")){
			for(boolean more = file.first();more;more=file.next()){
				String msg = file.get("whichUnderwrt")
					+":"+file.get("employeeID")
					+":"+file.get("medical")
					+":"+file.get("count")
					+":"+file.get("outlineCount")
					+":"+file.get("totalTime");
				System.out.println(msg);
			}
		}else
		if( task.equals("mispre_region")){
			for(boolean more = file.first();more;more=file.next()){
				String msg = file.get("whichUnderwrt")
					+":"+file.get("regionCode")
					+":"+file.get("branch")
					+":"+file.get("branchName")
					+":"+file.get("ordCount")
					+":"+file.get("ordPremium")
					+":"+file.get("ordService")
					+":"+file.get("indCount")
					+":"+file.get("indPremium")
					+":"+file.get("indService")
					+":"+file.get("paCount")
					+":"+file.get("paPremium")
					+":"+file.get("paService");
				System.out.println(msg);
			}	
		}else
		if( task.equals("mispre_score")){	
			for(boolean more = file.first();more;more=file.next()){
				String msg = file.get("applicationNo")
					+":"+file.get("insuredSum")
					+":"+file.get("medical")
					+":"+file.get("claim")
					+":"+file.get("yellowCard")
					+":"+file.get("score")
					+":"+file.get("unpaid");
				System.out.println(msg);
			}	
		}else
		if( task.equals("employee")){
			// Field names come from the file layout, so the columns follow layout order and each
			// line ends with a colon.
			String[] fields = file.layout().fieldName();
			for(boolean more = file.first();more;more=file.next()){
				String msg = "";
				for(i=0;i<fields.length;i++){
					msg += file.get(fields[i]).trim()+":";
				}
				System.out.println(msg);
			}
		}
	}

	/**
	 * Both arguments are required, even for employee; a missing one throws, and only its message
	 * is printed.
	 */
	public static void main(String args[]){
		try{
			new SearchMIS(args[0],args[1]);
		}catch(Exception e){
			System.out.println("Error = "+e.getMessage());
		}
	}
}
