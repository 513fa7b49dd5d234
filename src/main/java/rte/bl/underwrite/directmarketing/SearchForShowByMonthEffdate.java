/*
 * Tallies one plan and branch's receipt entries dated in a given year-month into a table with one
 * row per effective year counted from 2545. execute needs a Vector holding plan code, branch code,
 * yyyymm and the table itself. findProcess dispatches on the plan code's second character: A and D
 * go to findTaxMinus, which scans policies from 90000000 until the 91 block. B, C, E and F go to
 * findPA, which scans from a 91 key to the end of the file. Both skip policies whose plan or
 * branch differ or whose status is #. They add counts to column 1 or 3 and amounts to column 2 or
 * 4 of the passed table, which is also returned.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import receipt.ReceiptManagerClient;

import utility.cfile.CFile;

public class SearchForShowByMonthEffdate implements Task {
	  Mrecord ordmast ;
	  Vector info = new Vector() ;
		TIS it ;
		ReceiptManagerClient sreceipt ;
		/**
		 * Result codes are -1 for a non-Vector parameter, -2 with the exception message on any
		 * failure, and 0 with the filled table on success.
		 */
		public Result execute(Object param){
		if(!(param instanceof Vector))
			return new Result(M.stou(" Parameter's incorrect !!! "),-1);
		try {
			System.out.println(" =============== SearchForShowByMonthEffDate =============== ");
			it = new TIS() ;
			String[][] k = findProcess((Vector) param);
			info.addElement(k);	 
			
			System.out.println("info.size "+info.size());

			System.out.println("================ End SearchForShowByMonthEffDate ============");
				if(info == null){
					return new Result(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9\u00aa\u00e8\u00c7\u00a7\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00a4\u00e9\u00b9\u00cb\u00d2"),2);			
				}			
				System.out.println("Display Show Result !!!");
				
				for(int i=0;i<info.size();i++){
				}
				
			    return new Result((String[][])k,0);
			    
				}catch(Exception e){
					return new Result(e.getMessage(),-2);
					}
		}
		private String[][] findArrayYear(String yyyy) throws Exception {
			// The row index comes from the year, so 2547 gives row 2 and a three-row table.
			int row = M.ctoi(yyyy.substring(0,4))-2545;
			System.out.println("=========== In findArrayYear =============");
			System.out.println("yyyy = "+yyyy.substring(0,4)+" row = "+row);
			
			String[][] sumDa = new String[row+1][5];
			for(int i=0;i<row+1;i++){
				String year = M.subnum("2545",M.itoc(i));
				System.out.println("year "+year);
				sumDa[i][0] = year;
				for(int j=0;j<5;j++){
					sumDa[i][j]="0";
				}
			}
			return sumDa;
		}
		private String[][] findProcess(Vector param) throws Exception {	
		String planCode = (String) param.elementAt(0);
		String branchCode = (String) param.elementAt(1);
		String yyyymm = (String) param.elementAt(2);
		String young = yyyymm.substring(4);
		// The caller supplies this table and it is filled in place. It needs at least five columns
		// and a row for each effective year from 2545.
		String sumDa[][] = (String[][]) param.elementAt(3);
		
		System.out.println(" Before Switch = "+planCode+" "+planCode.charAt(1));
		
		// Any other second character leaves the table unchanged.
		switch(planCode.charAt(1)){
			case 'A':{
				findTaxMinus(planCode,yyyymm,sumDa,branchCode);
			}break;
			case 'B':{
				findPA(planCode,yyyymm,sumDa,branchCode);
			}break;
			case 'C':{
				findPA(planCode,yyyymm,sumDa,branchCode);
			}break;
			case 'D':{
				findTaxMinus(planCode,yyyymm,sumDa,branchCode);
			}break;
			case 'E':
			{
				findPA(planCode,yyyymm,sumDa,branchCode);
			}break;
			case 'F':{
				findPA(planCode,yyyymm,sumDa,branchCode);
			}break;
			default:System.out.println("NOT CASE");
			
		}
		
		display(sumDa);
		return sumDa;
		}
		
		private void findTaxMinus(String planCode, String yyyymm, String[][] sumDa, String branchCode) throws Exception {
		System.out.println("planCode = "+planCode);
		System.out.println("yyyymm = "+yyyymm);
		System.out.println("branchCode = "+branchCode);
		boolean res = false;
		ordmast = CFile.opens("ordmast@thailife");
		
		res = ordmast.equalGreat("90000000");
		while(res){
			
			System.out.println("Policy no ="+ordmast.get("policyNo"));
			if(ordmast.get("policyNo").substring(0,2).compareTo("91")==0){
				break;
			}
			if(ordmast.get("planCode").trim().compareTo(planCode)!=0){
				res = ordmast.next();
				continue;
			}
			System.out.println("Step 1 : match plancode");
			if(ordmast.get("branch").compareTo(branchCode)!=0){
				res = ordmast.next();
				continue;
			}
			System.out.println("Step 2 : match branch");
			if(ordmast.get("policyStatus").trim().compareTo("#")==0){
				res = ordmast.next();
				continue;
			}
			System.out.println("Step 2 : Not match # ");
				
			Vector vec = new Vector() ;
			String[] s ;
				vec = it.searchReceipt(ordmast.get("policyNo"));
				
				for(int j=0;j<vec.size();j++){
					s = (String[])vec.elementAt(j);
					System.out.println("vec[1] = "+s[1].substring(0,6));
					System.out.println("yyyymm = "+yyyymm);
					// Only receipts whose date s[1] falls in the requested yyyymm are counted.
					// Those whose s[0] starts with 01 add one and s[3] to columns 1 and 2, and all
					// others add them to columns 3 and 4.
					if(s[1].substring(0,6).compareTo(yyyymm)==0){
						// Row comes from the effective year, e.g. 2547 gives row 2; a year outside
						// the table is skipped.
						int	row1 = M.ctoi(ordmast.get("effectiveDate").substring(0,4))-2545;
						if(row1 < 0 || row1 >= sumDa.length)
							continue;
						if(s[0].substring(0,2).equals("01")){
							
							sumDa[row1][1] = M.addnum(sumDa[row1][1], "1");
							sumDa[row1][2] = M.addnum(sumDa[row1][2], s[3]);
						}else{
								sumDa[row1][3] = M.addnum(sumDa[row1][3], "1");
								sumDa[row1][4] = M.addnum(sumDa[row1][4], s[3]);
							}
					}
				}
				
				res = ordmast.next();
		}
		
		}
		
		private void findPA(String planCode, String yyyymm, String[][] sumDa, String branchCode) throws Exception {
		boolean res = false;
		ordmast = CFile.opens("ordmast@thailife");
		res = ordmast.equalGreat("910000000");
		while(res){
			if(ordmast.get("planCode").trim().compareTo(planCode)!=0){
				res = ordmast.next();
				continue;
			}	
			if(ordmast.get("branch").compareTo(branchCode)!=0){
				res = ordmast.next();
				continue;
			}
			if(ordmast.get("policyStatus").trim().compareTo("#")==0){
				res = ordmast.next();
				continue;
			}
			Vector vec = new Vector() ;
			String[] s ;
				vec = it.searchReceipt(ordmast.get("policyNo"));
				String effdate = it.realEffdate(ordmast.get("policyNo"));
				
				String plan_pa = ordmast.get("planCode");
				// The row is the effective year minus 2545. A receipt counts only when that row is
				// not negative and the effective year is not after the requested year.
				int	yyyy = M.ctoi(it.realEffdate(ordmast.get("policyNo")).substring(0,4));
				
				for(int j=0;j<vec.size();j++){
					s = (String[])vec.elementAt(j);
					if(s[1].substring(0,6).equals(yyyymm)){
						// receipts paid after the first policy year go to columns 3/4, otherwise 1/2
						if(effdate.compareTo(M.subnum(s[1].substring(0,4),"1")+s[1].substring(4))<0){
							int i_yyyy = yyyy - 2545;
							if((i_yyyy>=0) && (effdate.substring(0,4).compareTo(yyyymm.substring(0,4))<=0)){
								sumDa[i_yyyy][3] = M.addnum(sumDa[i_yyyy][3], "1");
								sumDa[i_yyyy][4] = M.addnum(sumDa[i_yyyy][4], s[3]);
							}
						}else{
							int i_yyyy = yyyy - 2545;
							if((i_yyyy>=0) && (effdate.substring(0,4).compareTo(yyyymm.substring(0,4))<=0)){
								sumDa[i_yyyy][1] = M.addnum(sumDa[i_yyyy][1], "1");
								sumDa[i_yyyy][2] = M.addnum(sumDa[i_yyyy][2], s[3]);
							}
						}
					}
				}
				res = ordmast.next();
		}	
		}
		private void display(String[][] sumDa) {
		// Prints each cell from column 1 on. sumDa needs at least one row, since the column count
		// is read from row 0.
		int row = sumDa.length;
		int col = sumDa[0].length;
		for(int i=0;i<row;i++){
			for(int j=1;j<col;j++){
				System.out.println("sumDa["+i+"]["+j+"] = "+sumDa[i][j]);
			}
		}

	}
}
