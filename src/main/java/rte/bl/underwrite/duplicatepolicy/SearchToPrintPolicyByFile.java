package rte.bl.underwrite.duplicatepolicy;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.prename.Prename;

/**
  * ทำงานค้นหาข้อมูลในการต่าง ๆ ของเอกสาร duppolicy@unwduplicatedpolicy
	 * <br>
  * <p>
  * Step การทำงาน
  * <br>
 	* 1. เปิดเอกสาร duppolicy,duppolicyletter
 	* <br>
 	* 2. สร้างเอกสาร rptcunw 10 Field
 	* <br>
 	* 3. ทำการค้นหาข้อมูล
 	* <br>ใน file duppolicyletter
	 * <br>
 	* 4. อ่าน Field registerNo
 	* <br> -> branch, sdate, policyNo, preName, firstName,
 	*										lastName, typeOfPolicy, policyPrint, registerNo
	 * <br>
  * <p>
  * @param m String[] -> rptDot เลขหนังสือ ต.ล/6 ,fname File ของ schedure model ,
  * userNo, policyNo (ถ้ามี คั่นด้วย ",")
	 */
public class SearchToPrintPolicyByFile implements UnwRpt {
	Mrecord dppol,dpletter;
	TempMasicFile  temp;


	/**
	 * เปิดไฟล์ที่ต้องใช้
	 * @throws Exception
	 */
	public SearchToPrintPolicyByFile() throws Exception{

		this.dppol = CFile.opens("duppolicy@unwduplicatedpolicy");
		this.dpletter = CFile.opens("duppolicyletter@unwduplicatedpolicy");
		System.out.println("can open All file()");
	}
	/* (non-Javadoc)
	 * @see rte.bl.underwrite.UnwRpt#makeReport(java.lang.String[])
	 */
	public void makeReport(String[] m)throws Exception{
		String rptdot= m[0];
		String fname = m[1];
		// Any exception is written to fname as the error text with status 2 instead of being
		// rethrown.
		try{
			if(m.length > 3){
				
				// Each comma-separated entry becomes one element, for example "11111111,22222222"
				// gives two. SearchToPrintPolicy searches only the first element.
				String[] policyNo = spiltArray(m[3]);
				System.out.println("policyNo.length = "+policyNo.length);
				this.SearchToPrintPolicy(m[2],policyNo);
				
			}else{
				this.SearchToPrintPolicy(m[2]);
			}
			System.out.println("End startSearch process! ");
			RteRpt.recToTemp(temp,fname);
			System.out.println("write temp --> complete");
			RteRpt.insertReportStatus(rptdot,fname,1);
		}catch (Exception e) {
			RteRpt.errorToTemp(e.getMessage().getBytes(),fname);
			System.out.println("write error --> complete");
			RteRpt.insertReportStatus(rptdot,fname,2);
		}


		System.out.println("write status report --> complete");

	}
	/**
	 * spilt String ด้วย ","
	 * @param s
	 */
	public String[] spiltArray(String s){
		String[] result ;
		result = s.split(",");
		System.out.println("result.length = "+result.length);
		
	 return result;
	}
	/**
	 * ค้นหาข้อมูลใน duppolicy สามารถสั่งได้ ในกรณีที่ยังไม่ พิมพ์ และ
	 * การสั่งยกเลิกผ่านแล้ว
	 * @param userNo
	 * @param policyNo
	 * @throws Exception
	 */
	
	public void SearchToPrintPolicy(String userNo,String[] policyNo)throws Exception{
		String field[]={"branch","sdate","policyNo","preName","firstName","lastName","policyPrint","typeOfPol","policyPrint","tabian"};
		int size[]={3,8,8,20,30,30,1,1,1,9};
		temp= new TempMasicFile("rptcunw",field,size);
		// Rows are ordered by branch, sdate, policyNo.
		temp.keyField(false,false,new String[]{"branch","sdate","policyNo"});
		temp.buildTemp();
		
		/**
		 * for Search ตาม PolicyNo
		 */
		 
		 dppol.start(1);
		 boolean can =true;
		 can = dppol.equal(policyNo[0]);
		 String regno = "000000000";
		 if(!can){
		 		dppol.start(0);
		 		throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9 \u00e1\u00bf\u00e9\u00c1 duppolicy"));
		 }
		 while(can){
		 		if(policyNo[0].compareTo(dppol.get("policyNo"))!=0){
					break;
		 		}
			 // A userNo of "9009999" matches records of every user.
			 if(dppol.get("userNo").compareTo(userNo)==0 || "9009999".compareTo(userNo)==0){
	    			// Keep the largest registerNo for this policyNo, seeded with nine zeros like
	    			// showDupPolicyByPolicyNo.
	    			if((regno.compareTo(dppol.get("registerNo")))<0){
					regno =dppol.get("registerNo");
	    			}//end if
			 }//end if
			 can = dppol.next();
	 	}//end while
	 	// Reposition by registerNo. The check that follows ensures the current record carries the
	 	// requested policyNo.
	 	dppol.start(0);
		dppol.equal(regno);
		
		//	check policyNo ว่าตรงกัน, มีใน duppolicyletter, status อยู่ใน 9BD และยังไม่ได้ Print
		
		if(policyNo[0].compareTo(dppol.get("policyNo"))!=0){
			throw new Exception(M.stou("\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b9\u00d5\u00e9 \u00e4\u00c1\u00e8\u00e3\u00aa\u00e8\u00bc\u00c5\u00a7\u00d2\u00b9\u00a2\u00cd\u00a7\u00a4\u00d8\u00b3"));
		}//end if
		boolean press = dpletter.equal(dppol.get("registerNo"));
		
		if(press){
			 // Only statuses 9, B or D are accepted, and only while policyPrint is not 'Y'. The
			 // all-records overload requires policyPrint 'Y' instead.
			 if("9BD".indexOf(dpletter.get("dupPolicyStatus"))<0){
				throw new Exception(M.stou("\u00c2\u00d1\u00a7\u00e4\u00c1\u00e8\u00c1\u00d5\u00a1\u00d2\u00c3\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00e3\u00cb\u00e9\u00be\u00d4\u00c1\u00be\u00ec\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b9\u00d5\u00e9"));
		 	}
		 	if(dpletter.get("policyPrint").charAt(0)=='Y'){
				throw new Exception(M.stou("\u00c2\u00d1\u00a7\u00e4\u00c1\u00e8\u00e0\u00a4\u00c2\u00be\u00d4\u00c1\u00be\u00ec\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b9\u00d5\u00e9 \u00a1\u00c3\u00d8\u00b3\u00d2\u00e3\u00aa\u00e9\u00a2\u00e9\u00cd\u00be\u00d4\u00c1\u00be\u00ec\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec"));
		 	}
		}else{
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9 \u00e1\u00bf\u00e9\u00c1 duppolicyletter"));
		}
		moveToTempPrintPol();
	}
	/**
	 * For Search all Record ของ userNo ที่ status อยู่ใน 9BD และ policyPrint เป็น Y
	 * @param userNo
	 * @throws Exception
	 */	
	public void SearchToPrintPolicy(String userNo)throws Exception{
		String field[]={"branch","sdate","policyNo","preName","firstName","lastName","policyPrint","typeOfPol","policyPrint","tabian"};
		int size[]={3,8,8,20,30,30,1,1,1,9};
		temp= new TempMasicFile("rptcunw",field,size);
		temp.keyField(false,false,new String[]{"branch","sdate","policyNo"});
		temp.buildTemp();
		/**
		 * for Search ทุก register No
		 */
		dppol.start(4);
		boolean can = dppol.equal(userNo);
		while(can){
		if(dppol.get("userNo").compareTo(userNo)!=0){
			break;
		}
			// Rows are taken only when a letter exists, its status is 9, B or D, and policyPrint
			// is 'Y'.
			if(dpletter.equal(dppol.get("registerNo")) && "9BD".indexOf(dpletter.get("dupPolicyStatus"))>=0){
		 		if(dpletter.get("policyPrint").charAt(0)=='Y'){
					moveToTempPrintPol();
		 		}// if policyPrint
			}//end if
	    can = dppol.next();
		}//end while
		
	}
	
	/**
	 * ทำงานยัดข้อมูลลงไฟล์ rptcunw
	 */
	private void moveToTempPrintPol(){
		
							temp.set("branch",dpletter.get("sender"));
							temp.set("sdate",dpletter.get("dupPolicyStatusDate"));
							temp.set("policyNo",dppol.get("policyNo"));
							// The stored preName is the abbreviation from Prename, not the raw
							// field.
							temp.set("preName",Prename.getAbb(dppol.get("preName")));
							temp.set("firstName",dppol.get("firstName"));
							temp.set("lastName",dppol.get("lastName"));
							temp.set("typeOfPol",dppol.get("typeOfPolicy"));
							temp.set("policyPrint",dpletter.get("policyPrint"));
							temp.set("tabian",dppol.get("registerNo"));
							
							// Each call inserts one row from the current dppol and dpletter
							// records, so both must already be positioned.
							temp.insert();
		}	

}
