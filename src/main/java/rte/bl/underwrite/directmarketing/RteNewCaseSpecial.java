/*
 * Serves requests about special direct-marketing new cases, choosing the work by the first
 * character of the opcode in element 0 of the request Vector. '1' inserts new cases, '2' lists
 * cases by transaction date, '3' records a send date, '4' assigns a postal document number, '5'
 * and '6' look up and record a return, and '7' deletes by transaction date. A case is keyed by
 * newcaseNo plus seq. Methods that take rows read newcaseNo and seq from entries 3 and 4 of each
 * String[], which is the same layout searchProcess returns. searchProcess must build the instance
 * field tmp through createTempFile before it uses it.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmnewcasespecialBean;
import layout.bean.cunderwrite.DmnewcasespecialRecord;
import layout.bean.cunderwrite.DmpostdocBean;
import layout.bean.cunderwrite.DmpostdocRecord;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmnewcasespecialCunderwrite;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteNewCaseSpecial extends MrteUsr {

 public boolean paramOK(Object param) 
 {
	return param instanceof Vector;
 }
 /**
  * vfile starts empty and is returned unchanged for opcodes '1', '3', '6' and '7' and for any
  * opcode not matched below.
  */
 public Object result(Object p) throws Exception
 {
	Vector vfile = new Vector();
	Vector vSend = (Vector)p;
	String op = (String)vSend.get(0);
  	if(op.charAt(0)=='1')	// save process
	{
		saveProcess(vSend);
	}
	else if(op.charAt(0)=='2')	// search process
	{	
		vfile = searchProcess(vSend);
	}
	else if(op.charAt(0)=='3')
	{
		saveToDeliver(vSend);  		// SaveAs or postdeliver File 
	}
	else if(op.charAt(0)=='4')	// gen postDocument no
	{	
		vfile = getPostDocument(vSend);
	}
	else if(op.charAt(0)=='5')	// search process to return
	{	
		vfile = searchToReturn(vSend);
	} 		
	else if(op.charAt(0)=='6')
	{
		saveToReturn(vSend);
	} 	
	else if(op.charAt(0)=='7')
	{
		deleteProcess(vSend);
	}
	 
	return vfile;
 }
 /**
  * Element 1 is a String[] whose first entry is a transaction date. Every record selectByTranDate
  * yields is deleted by its own newcaseNo and seq.
  */
 public void deleteProcess(Vector vSend)throws Exception
 {
	SelectDmnewcasespecialCunderwrite sel = new SelectDmnewcasespecialCunderwrite();
	CunderwriteCenter unw = new CunderwriteCenter();
	XTempList xspc;
	boolean ok;
	String[] arr = (String[])vSend.get(1);
	xspc = sel.selectByTranDate(arr[0]);
	for(ok = xspc.first();ok;ok = xspc.next()){
		unw.deleteDmnewcasespecial(user,xspc.get("newcaseNo"),xspc.get("seq"));
	}
 }
 public void saveToReturn(Vector vSend)throws Exception
 {
	String[] arr = (String[])vSend.get(1); 	
	CunderwriteCenter unw = new CunderwriteCenter();
	// arr[0] joins both keys: the first 8 characters are newcaseNo ("DM" plus six digits, as
	// saveProcess builds it) and the rest is seq. For example, "DM00001201" splits into "DM000012"
	// and "01". arr[1] and arr[2] carry the return type and remark.
	Record spc = unw.getDmnewcasespecialRecordByNewcaseNo(user,arr[0].substring(0,8),arr[0].substring(8));
	if (spc == null)throw new Exception(M.stou("ไม่พบข้อมูล"+"ตาม เลขที่ ")+arr[0]);
	// The bean is taken before the fields change, so the update receives both the old and the new
	// state.
	DmnewcasespecialBean obean = DmnewcasespecialRecord.getDmnewcasespecialBean(spc);
	spc.set("returnDate",DateInfo.sysDate());
	spc.set("returnType",arr[1]);
	spc.set("remark",arr[2]);

	DmnewcasespecialBean nbean = DmnewcasespecialRecord.getDmnewcasespecialBean(spc);
	unw.updateDmnewcasespecial(user,obean,nbean);
				
 } 
 public Vector searchToReturn(Vector vSend)throws Exception
 {
	CunderwriteCenter unw = new CunderwriteCenter();
	// Element 1 is the same 8-plus-seq combined key that saveToReturn splits.
	String newcaseNo = (String)vSend.get(1);
	Vector vfile = new Vector();
	System.out.println("newcaseNo : "+newcaseNo);			
	Record spc = unw.getDmnewcasespecialRecordByNewcaseNo(user,newcaseNo.substring(0,8),newcaseNo.substring(8));
	if (spc != null)
	{ 
		// The customer name is added only when the record passes the returnDate check and then
		// fails the sendDate check. Otherwise the Vector comes back empty.
		if(M.itis(spc.get("returnDate"),'0'))
		{ 
			if (!M.itis(spc.get("sendDate"),'0'))				 
			{
				vfile.add(spc.get("cusName").trim());
			}
		}
	}
		   
	return vfile; 
 } 
 public Vector getPostDocument(Vector vSend) throws Exception
 {
	CunderwriteCenter unw = new CunderwriteCenter();
	// Default number for the first document of the day: today's date followed by "S001".
	String doc = DateInfo.sysDate()+"S001";
	// num is the index of the first row in vPrint that receives the number. Earlier rows are left
	// as they are.
	int num = M.ctoi((String)vSend.get(1)); 
	Vector vPrint = (Vector)vSend.get(2);
        Vector vfile = new Vector();
	Record pd = unw.lessDmpostdocRecordByPrintDate(user,DateInfo.sysDate(),"S","999");   	   
				    
	if (pd != null)
	{
		// If the record found is from today and of type "S", the next number is its seq plus one,
		// padded to three digits. substring(0,9) keeps the date and the "S" for an eight-character
		// date, so a stored seq of "004" gives date+"S005".
		if(pd.get("printDate").compareTo(DateInfo.sysDate()) == 0 && pd.get("policyType").compareTo("S") == 0)	
		{
			doc = doc.substring(0,9)+M.setlen(M.addnum(pd.get("seq"),"1"),3); 
			pd.set("printDate",DateInfo.sysDate());
			pd.set("policyType","S");
			// A new row carrying the incremented seq is inserted rather than updated, so each
			// number issued gets its own row.
			pd.set("seq",M.addnum(pd.get("seq"),"1"));
			DmpostdocBean bean = DmpostdocRecord.getDmpostdocBean(pd);
			unw.insertDmpostdoc(user,bean);
		
		}else
		{
			pd.set("printDate",DateInfo.sysDate());
			pd.set("policyType","S");
			pd.set("seq","001");
			DmpostdocBean bean = DmpostdocRecord.getDmpostdocBean(pd);
			unw.insertDmpostdoc(user,bean);
		}
	}
	else
	{
		// With no record at all, the first row of the day is created with seq "001".
		pd = DmpostdocRecord.getRecord(DmpostdocBean.newInstance());
		pd.set("printDate",DateInfo.sysDate());
		pd.set("policyType","S");
		pd.set("seq","001");
		DmpostdocBean bean = DmpostdocRecord.getDmpostdocBean(pd);
		unw.insertDmpostdoc(user,bean);
	}
	for(int w = num; w < vPrint.size(); w++)
	{
		String[] arr = (String[])vPrint.get(w);
		Record spc = unw.getDmnewcasespecialRecordByNewcaseNo(user,arr[3],arr[4]);
		if(spc != null)
		{
			DmnewcasespecialBean obean = DmnewcasespecialRecord.getDmnewcasespecialBean(spc);
			spc.set("postDocument",doc);

			DmnewcasespecialBean nbean = DmnewcasespecialRecord.getDmnewcasespecialBean(spc);
			unw.updateDmnewcasespecial(user,obean,nbean);
		}
	}
	vfile.add(doc);
        return vfile;
 }
 
 /**
  * Element 1 is the send date, element 2 the rows and element 3 the transaction date. Note that
  * element 3 comes after the rows.
  */
 public void saveToDeliver(Vector vSend)throws Exception
 {
	CunderwriteCenter unw = new CunderwriteCenter();
	String sendDate = (String)vSend.get(1);
	String tranDate = (String)vSend.get(3);
	Vector vPrint = (Vector)vSend.get(2);
	for(int w = 0 ;w < vPrint.size(); w++)
	{
		String[] arr = (String[])vPrint.get(w);

		Record spc = unw.getDmnewcasespecialRecordByNewcaseNo(user,arr[3],arr[4]);
		if(spc != null)	// update field sendDate	
		{
			DmnewcasespecialBean obean = DmnewcasespecialRecord.getDmnewcasespecialBean(spc);
			spc.set("sendDate",sendDate);

			DmnewcasespecialBean nbean = DmnewcasespecialRecord.getDmnewcasespecialBean(spc);
			unw.updateDmnewcasespecial(user,obean,nbean);
		}else //if found no record then add new record.
		{
			// A missing case is created from the row's own newcaseNo and seq, stamped with the
			// given send and transaction dates and an all-zero returnDate.
			spc = DmnewcasespecialRecord.getRecord(DmnewcasespecialBean.newInstance());
			spc.set("newcaseNo",arr[3].trim());
			spc.set("seq",arr[4].trim());
			spc.set("cusName",arr[0].trim());
			spc.set("address1",arr[1].trim());
			spc.set("address2",arr[2].trim());
			spc.set("rdNo","");
			spc.set("tranDate",tranDate);
			spc.set("sendDate",sendDate);
			spc.set("returnDate","00000000");
			spc.set("returnType","");
			spc.set("remark","");
			spc.set("postDocument","");

			DmnewcasespecialBean bean = DmnewcasespecialRecord.getDmnewcasespecialBean(spc);
			unw.insertDmnewcasespecial(user,bean);
	
		}
	}	
 }
 public Vector searchProcess(Vector vSend)throws Exception
 {	createTempFile();
	SelectDmnewcasespecialCunderwrite sel = new SelectDmnewcasespecialCunderwrite();
	Vector vfile = new Vector();
	String toDate = (String)vSend.get(1);
		
	System.out.println("toDate : "+toDate);
	XTempList xspc = sel.selectByTranDate(toDate);

	for(boolean w = xspc.first(); w ;w = xspc.next())
	{ 
		String seq = xspc.get("seq");
		String sendDate = xspc.get("sendDate");
		String returnDate = xspc.get("returnDate");
		String rdNo = xspc.get("rdNo");
		// keep the values of the last record of this newcaseNo
		XTempList xspl = sel.selectByNewcaseNo(xspc.get("newcaseNo")); 
		for(boolean z = xspl.first(); z;z = xspl.next()) 
		{ 
			seq = xspl.get("seq");
			sendDate = xspl.get("sendDate");
			returnDate = xspl.get("returnDate");
			rdNo = xspl.get("rdNo");
					 	
		} 
			
		// tmp is keyed on newcaseNo alone. A case seen again on this date only refreshes its
		// latest-state fields, and each newcaseNo appears once in the result.
		if(tmp.equal(xspc.get("newcaseNo")))
		{	
			tmp.set("seq",seq);
			tmp.set("sendDate",sendDate);
			tmp.set("returnDate",returnDate);
			tmp.set("rdNo",rdNo);
			tmp.update();
			
		}else{
			tmp.newRecord();				   		
			tmp.set("newcaseNo",xspc.get("newcaseNo"));
			tmp.set("seq",seq);
			tmp.set("cusName",xspc.get("cusName"));
			tmp.set("address1",xspc.get("address1"));
			tmp.set("address2",xspc.get("address2"));
			tmp.set("tranDate",xspc.get("tranDate"));
			tmp.set("sendDate",sendDate);
			tmp.set("returnDate",returnDate);
			tmp.set("rdNo",rdNo);
			tmp.add();	 	
		}
	}
	for(boolean ww = tmp.first(); ww ;ww = tmp.next())
	{
		// Field order matters: callers read newcaseNo and seq back from entries 3 and 4.
		String[] arr = {tmp.get("cusName"),tmp.get("address1"),tmp.get("address2"),tmp.get("newcaseNo"),tmp.get("seq"),tmp.get("sendDate"),tmp.get("tranDate"),tmp.get("returnDate"),tmp.get("rdNo")};
		vfile.add(arr);
	}
	System.out.println("vfile size : "+vfile.size());
		   
	return vfile;
 }
 public void saveProcess(Vector vSend)throws Exception
 {
	// This path writes straight to the file through key 0, unlike the other methods, which go
	// through CunderwriteCenter.
	Mrecord spc = CFile.opens("dmnewcasespecial@cunderwrite");
	spc.start(0);
		  
	System.out.println("vSend : "+vSend.size());				
	// The fallback counter is the file's record count, used when the file holds no records.
	String num = M.setlen(M.ltoc(spc.fileSize()),6);	
	boolean ok = spc.last();	// find last record for number
	if (ok) {				
		// The last record's newcaseNo without its two-letter "DM" prefix gives the six digits to
		// continue from.
		num = M.setlen(spc.get("newcaseNo").substring(2),6);
	} 
	// The loop starts at 1 because element 0 is the opcode. Each later element is a String[] of
	// name and two address lines.
	for(int w = 1; w < vSend.size(); w++)
	{
		num = M.inc(num);
		if (M.itis(num,'0')){
			// A value that fails the check on num is skipped by incrementing once more.
			num = M.inc(num);
		}
		String[] arr = (String[])vSend.get(w);
		spc.set("newcaseNo","DM"+M.setlen(num,6));
		// New cases always start at seq "01", with today's transaction date and all-zero send and
		// return dates.
		spc.set("seq","01");
		spc.set("cusName",arr[0]);
		spc.set("address1",arr[1]);
		spc.set("address2",arr[2]);
		spc.set("rdNo","");
		spc.set("tranDate",DateInfo.sysDate());
		spc.set("sendDate","00000000");
		spc.set("returnDate","00000000");
		spc.set("returnType","");
		spc.set("remark","");
		spc.set("postDocument","");
		spc.insert();
	}

 }
 TempFile tmp;	
 public void createTempFile()
 {
	String[] field = {"newcaseNo","seq","cusName","address1","address2","tranDate","sendDate","returnDate","rdNo"};   
	// Widths pair by position with the nine field names.
	int[] len = {8,2,70,200,200,8,8,8,60};
	tmp = new TempFile(field,len);    
	tmp.setNoOfKey(1);    
	tmp.setKey(0,new String[]{"newcaseNo"});
 } 
}
