/*
 * Dispatches direct-marketing bill-payment requests. result takes a Vector whose first element's
 * first character, '1' to '8', selects an operation. Types 1–3 query dmbillpaymentdetail,
 * dmbillonline, the receipt control files and the policy masters, and return Vectors. Types 4–8
 * take a String[] laid out as policyNo, payPeriod, premium, discount, payDate, bankCode. They
 * insert, update or delete one row and throw an Exception when a lookup or write fails. Each
 * method opens its own files, so no state is shared between calls.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class SearchCheckCSFile extends Mrte {
	public boolean paramOK(Object  o){
		return o instanceof Vector ;
	}
	/**
	 * Element positions differ by type: type 3 puts policyNo before bankCode and payDate. Write
	 * types and any unmatched type return the empty Vector created here.
	 */
	public Object result(Object  o)throws Exception{
		Vector vfile = new Vector();
		Vector vdata = (Vector) o ;
		String type = (String) vdata.get(0);

		if(type.charAt(0)=='1'){
			String bankCode = (String) vdata.get(1);
			String payDate = (String) vdata.get(2);
			vfile = searchDetail(bankCode,payDate);
		}else if(type.charAt(0)=='2'){
			String bankCode = (String) vdata.get(1);
			String payDate = (String) vdata.get(2);
			Vector vPolicy = (Vector) vdata.get(3);
			vfile = checkError(bankCode,payDate,vPolicy);
		}else if(type.charAt(0)=='3'){
			String policyNo = (String) vdata.get(1);
			String bankCode = (String) vdata.get(2);
			String payDate = (String) vdata.get(3);
			vfile = searchPolicy(policyNo,bankCode,payDate);
		}else if(type.charAt(0)=='4'){
			String [] arr = (String[]) vdata.get(1);
			editOnline(arr);
		}else if(type.charAt(0)=='5'){
			String [] arr = (String[]) vdata.get(1);
			insertBillPayment(arr);
		}else if(type.charAt(0)=='6'){
			String [] arr = (String[]) vdata.get(1);
			editStatusC(arr);
		}else if(type.charAt(0)=='7'){
			String [] arr = (String[]) vdata.get(1);
			deleteBillPayment(arr);
		}else if(type.charAt(0)=='8'){
			String [] arr = (String[]) vdata.get(1);
			editBillPayment(arr);
		}
		return vfile;
	}

	/**
	 * Only bankCode and discount change. The row is found by policyNo + payPeriod + payDate.
	 */
	public void editBillPayment(String [] arr)throws Exception{
	Mrecord bl =CFile.opens("dmbillpaymentdetail@cunderwrite");
	// A 4-character payPeriod gets two trailing spaces so the combined key lines up, e.g. "0102"
	// becomes "0102  ". This also changes the caller's array.
	if(arr[1].trim().length()==4)arr[1] += "  ";
	if(!bl.equal(arr[0]+arr[1]+arr[4]))throw new Exception(M.stou("ไม่พบข้อมูลใน dmbillpaymentdetail"));
		bl.set("bankCode",arr[5]);
		bl.set("discount",arr[3]);
		if(!bl.update())throw new Exception(M.stou("ปรับปรุงข้อมูลไม่สำเร็จ"));
	}
	
	public void deleteBillPayment(String [] arr)throws Exception{
		Mrecord bl =CFile.opens("dmbillpaymentdetail@cunderwrite");
		if(arr[1].trim().length()==4)arr[1] += "  ";
		if(!bl.equal(arr[0]+arr[1]+arr[4]))throw new Exception(M.stou("ไม่พบข้อมูลใน dmbillpaymentdetail"));
			bl.delete();
	}
	
	/**
	 * The new row starts with err "0", accFlag "N" and status "P". premium fills both amount and
	 * premium.
	 */
	public void insertBillPayment(String [] arr)throws Exception{
		Mrecord bl =CFile.opens("dmbillpaymentdetail@cunderwrite");
		bl.set("policyNo",arr[0]);
		bl.set("payPeriod",arr[1]);
		bl.set("payDate",arr[4]);
		bl.set("bankCode",arr[5]);
		bl.set("accountNo","");
		bl.set("amount",arr[2]);
		bl.set("premium",arr[2]);
		bl.set("err","0");
		bl.set("errDetail","");
		bl.set("discount",arr[3]);
		bl.set("accFlag","N");
		bl.set("status","P");
		if(!bl.insert())throw new Exception(M.stou("บันทึกข้อมูลไม่สำเร็จ"));
	}
	
	/**
	 * The dmbillonline key puts the policy's mode from dmmaster between payPeriod and payDate.
	 * dmmaster must therefore be found first.
	 */
	public void editStatusC(String [] arr)throws Exception{
		Mrecord blo =CFile.opens("dmbillonline@cunderwrite");
		Mrecord ms= CFile.opens("dmmaster@cunderwrite");
		if(!ms.equal(arr[0]))throw new Exception(M.stou("ไม่สามารถทำรายการได้ เนื่องจากไม่พบข้อมูลใน dmmaster"));
		if(arr[1].trim().length()==4)arr[1] += "  ";
		if(!blo.equal(arr[0]+arr[1]+ms.get("mode")+arr[4]))throw new Exception(M.stou("ไม่พบข้อมูลใน dmbillonline"));
			blo.set("status","C");
			if(!blo.update())throw new Exception(M.stou("ปรับปรุงข้อมูลไม่สำเร็จ"));
	}
	
	/**
	 * Adds a pending online bill row. Its dueDate comes from Insure.dueDate, using the dmmaster
	 * mode, effectiveDate and the requested payPeriod.
	 */
	public void editOnline(String [] arr)throws Exception{
		Mrecord blo =CFile.opens("dmbillonline@cunderwrite");
		Mrecord ms= CFile.opens("dmmaster@cunderwrite");
		if(!ms.equal(arr[0]))throw new Exception(M.stou("ไม่สามารถทำรายการได้ เนื่องจากไม่พบข้อมูลใน dmmaster"));
		String mode = ms.get("mode");
		String dueDate = Insure.dueDate(ms.get("mode"),ms.get("effectiveDate"),arr[1]);
		
		  
			blo.set("policyNo",arr[0]);
			blo.set("payPeriod",arr[1]);
			blo.set("payDate",arr[4]);
			blo.set("mode",mode);
			blo.set("dueDate",dueDate);
			blo.set("bankCode",arr[5]);
			blo.set("premium",arr[2]);
			blo.set("interest","0");
			blo.set("fromDate","00000000");
			blo.set("toDate","00000000");
			blo.set("discount",arr[3]);
			blo.set("accFlag","N");
			blo.set("status","P");
			if(!blo.insert())throw new Exception(M.stou("บันทึกข้อมูลไม่สำเร็จ"));
	}
	
	
	/**
	 * Returns [bill detail, online bill, master] as String arrays. A slot is null when nothing was
	 * found.
	 */
	public Vector searchPolicy(String policyNo ,String bankCode ,String payDate)throws Exception{
		Vector vResult = new Vector();
		Mrecord bl =CFile.opens("dmbillpaymentdetail@cunderwrite");
		Mrecord blo= CFile.opens("dmbillonline@cunderwrite");
		Mrecord ord= CFile.opens("ordmast@mstpolicy");
		Mrecord ind= CFile.opens("indmast@mstpolicy");
		String [] abl = null;
		String [] abo = null;
		String [] mas = null;
		// A row whose payDate matches wins and stops the scan. Otherwise the last row read for the
		// policy is kept.
		for(boolean w = bl.equalGreat(policyNo);w && policyNo.equals(bl.get("policyNo"));w = bl.next()){
			System.out.println("bill " +bl.get("policyNo"));
			if(payDate.equals(bl.get("payDate"))){
				abl = new String[]{bl.get("payPeriod"),bl.get("premium"),bl.get("discount"),bl.get("status"),bl.get("payDate"),bl.get("bankCode"),bl.get("amount")};
				break;
			}else {
				abl = new String[]{bl.get("payPeriod"),bl.get("premium"),bl.get("discount"),bl.get("status"),bl.get("payDate"),bl.get("bankCode"),bl.get("amount")};
			}
		}
		for(boolean w = blo.equalGreat(policyNo);w && policyNo.equals(blo.get("policyNo"));w = blo.next()){
			System.out.println("bill online : "+blo.get("policyNo"));
			if(payDate.equals(blo.get("payDate"))){
				abo = new String[]{blo.get("payPeriod"),blo.get("premium"),blo.get("discount"),blo.get("payDate"),blo.get("bankCode")};
				break;
			}else {
				abo = new String[]{blo.get("payPeriod"),blo.get("premium"),blo.get("discount"),blo.get("payDate"),blo.get("bankCode")};
			}
		}
		Mrecord pc = ord;
		// Policies starting with "92" are looked up in indmast; all others are looked up in
		// ordmast.
		if(policyNo.startsWith("92")) pc = ind ;
		if(pc.equal(policyNo)){
			mas = new String[]{pc.get("payPeriod"),pc.get("rpNo"),pc.get("payDate")};
		}
		vResult.add(abl);
		vResult.add(abo);
		vResult.add(mas);
		return vResult;
	}
	
	
	/**
	 * Returns the policies that have no receipt dated payDate whose rpNo starts with "801" or
	 * "910". "92" policies are checked in irctrl, others in orctrl.
	 */
	public Vector checkError(String bankCode , String payDate , Vector vPolicy)throws Exception{
		Vector vReturn = new Vector();
		Mrecord orc = CFile.opens("orctrl@receipt");
		orc.start(1);
		Mrecord irc = CFile.opens("irctrl@receipt");
		irc.start(1);
		for (int x =0 ; x < vPolicy.size() ; x++ ){
			String policyNo = (String) vPolicy.get(x);
			Mrecord rpc = orc;
			if(policyNo.startsWith("92"))rpc = irc ;
			boolean check = false;
			for(boolean w = rpc.equalGreat(policyNo);w && rpc.get("policyNo").equals(policyNo);w = rpc.next()){
				if(payDate.equals(rpc.get("payDate")) && ((rpc.get("rpNo").startsWith("801")||rpc.get("rpNo").startsWith("910")))){
					check = true ;
					break ;
				}
			}
			if(!check)vReturn.add(policyNo);
		}
		return vReturn;
	}
	
	/**
	 * Scans both bill files for rows with the given bankCode and payDate. Each file gives [total
	 * premium, Vector of {policyNo, premium, payPeriod, status}], and the total is built with
	 * M.addnum starting from "0".
	 */
	public Vector searchDetail(String bankCode , String payDate)throws Exception{
		Vector vfile = new Vector();
		Vector vResult = new Vector();
		Vector vOff = new Vector();
		Vector vOn = new Vector();
		Mrecord bl =CFile.opens("dmbillpaymentdetail@cunderwrite");
		bl.start(1);
		Mrecord blo= CFile.opens("dmbillonline@cunderwrite");
		blo.start(1);
		String allPremium = "0";
		for(boolean w = bl.equalGreat(bankCode+payDate); w && bl.get("payDate").equals(payDate)&& bl.get("bankCode").equals(bankCode);w = bl.next()){
			allPremium = M.addnum(allPremium, bl.get("premium"));
			String [] arr = new String[]{bl.get("policyNo"),bl.get("premium"),bl.get("payPeriod"),bl.get("status") };
			vfile.add(arr);
		}
		vOff.add(allPremium);
		vOff.add(vfile);
		vfile = new Vector();
		allPremium = "0"; 
		for(boolean w = blo.equalGreat(bankCode+payDate); w && blo.get("payDate").equals(payDate)&& blo.get("bankCode").equals(bankCode);w = blo.next()){
			allPremium = M.addnum(allPremium, blo.get("premium"));
			String [] arr = new String[]{blo.get("policyNo"),blo.get("premium"),blo.get("payPeriod"),blo.get("status") };
			vfile.add(arr);
		}
		vOn.add(allPremium);
		vOn.add(vfile);
		// The online result goes first, even though it is built second, so callers read index 0 as
		// online and index 1 as bill detail.
		vResult.add(vOn);
		vResult.add(vOff);			
		return vResult;
	}
	
	
}
