/*
 * Lists investigator work orders into a temporary file, one row per order that still has open
 * cases, and writes it to the report path. startSearch walks every workemp record, filters by the
 * flag given in colValue[2], and fills the worker and dates. It then calls searchDetail, which
 * counts the order's N-status cases in inv and fills location fields from their visit rows. An
 * order is inserted only when that count is above zero.
 */
package rte.bl.underwrite.investigation;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;
import rte.bl.underwrite.contentreport.EmployeePosition;

import utility.cfile.CFile;

public class SearchAllJobByFile implements UnwRpt{
	TempMasicFile order;
	Mrecord workemp;
	Mrecord inv;
	Mrecord province;
	Mrecord visit;
	Mrecord navigator;
	Mrecord area;
	public SearchAllJobByFile() throws Exception{
		workemp = CFile.opens("invworkemployee@unwinvestigation");
		inv = CFile.opens("investigation@unwinvestigation");
		province = CFile.opens("area@unwtable");
		visit = CFile.opens("investigatorvisit@unwinvestigation");
		navigator = CFile.opens("navigator@unwtable");
		area = CFile.opens("invareaname@unwtable");
		EmployeePosition position = new EmployeePosition();
		System.out.println("constructor  ok");
		
	}
	 
	public void makeReport(String[] colValue) throws Exception {
		String reportNo = colValue[0];
		String filePath = colValue[1];
		System.out.println("start  search.........................");
		startSearch(colValue[2]);
		
		RteRpt.recToTemp(order,filePath);
		System.out.println("write record --> complete");
		
		RteRpt.insertReportStatus(reportNo,filePath,1);
		System.out.println("write status report --> complete");
		
	}
	
	/**
	 * The shared order row is filled before searchDetail adds noOfJob and location, so insert must
	 * come after searchDetail.
	 */
	private void startSearch(String status) throws Exception{
		
		String[] fldName   = {  "orderNo" , "noOfJob", "worker", "areaName", "amphur",  "province" ,"startDate","returnDate","arrivalDate"};
							   
		int[]     fldLen    = {   9     ,  2  , 60        ,   20      ,30  ,30 , 8  ,8 ,8};                 
								
		
		order = new TempMasicFile("tmpcunw",fldName,fldLen);
		order.keyField(true,true,new String[]{"orderNo"});
		order.buildTemp();
		int No = 0;
		System.out.println("status ==========================="+status);
		for(boolean os=workemp.first();os ;os =workemp.next()){
			// 'Y' keeps only finished orders, 'N' skips them, anything else keeps all
			if(status.charAt(0) == 'Y'){
				if(workemp.get("flagAlready").charAt(0) == 'Y'){
					
				}
				else continue;
			}
			
			else if(status.charAt(0) == 'N'){
				if(workemp.get("flagAlready").charAt(0) == 'Y'){
					continue;
				}
			
			}
			// Zero-fill so location fields from the previous order don't carry over when this
			// order has no visit row.
			order.set('0');
			order.set("orderNo",workemp.get("orderNo"));
			
			order.set("startDate",workemp.get("startDate"));
			order.set("returnDate",workemp.get("returnDate"));
			order.set("arrivalDate",workemp.get("arrivalDate"));
			order.set("worker",EmployeePosition.getEmployeeName(workemp.get("employeeNo"),true,false));
			
			No = searchDetail(order.get("orderNo"));
			System.out.println("order no === "+order.get("orderNo")+"--------------------"+No+"        flag ready --------"+ workemp.get("flagAlready"));
			if(No > 0){
				order.insert();
			}
			
		}
			
	}
	
	/**
	 * Every matching visit overwrites amphur, province and areaName, so the values come from the
	 * last visit row of the last case. areaName is set only when both the province and its area
	 * group are found.
	 */
	public int searchDetail(String orderNo){
		boolean is , vs;
		int count = 0;
		boolean pass = true;
		inv.start(1);
		String not = "";
		for(is = inv.equal("N"+orderNo);is&&(inv.get("status")+inv.get("orderNo")).compareTo("N"+orderNo )==0;is = inv.next()){
			count++;
			
			if(pass){
				String refNo = inv.get("referenceNo");
				String clear = "";
				String cType = inv.get("caseType");
				if(refNo.length() < 9)clear = M.clears(' ',9-refNo.length());	
				String new_Key = cType+inv.get("referenceNo")+clear+inv.get("requestDate");
				// Same prefix walk as the investigation search: the reference is padded to nine
				// characters so the key lines up with the visit table.
				for(boolean v = visit.great(new_Key);v&&new_Key.compareTo(visit.get("caseType")+visit.get("referenceNo")+clear+visit.get("requestDate"))==0;v = visit.next()){
					order.set("amphur",visit.get("amphur"));
					
					if(province.equal(visit.get("province"))){
						order.set("province",province.get("provinceName"));
						if(area.equal(province.get("invAreaGroup"))) {
							order.set("areaName",area.get("areaName"));
						}
					}
					
				}
			
			}
			
		}
		
		// The case count is fitted to the two-character noOfJob field; the unpadded count is what
		// decides insertion.
		order.set("noOfJob",M.setlen(M.itoc(count),2));
		
		return count;
	}

}
