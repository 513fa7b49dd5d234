/*
 * Imports recurring card-payment results and posts them. execute takes an Object[] holding a
 * Vector of String[] rows, a date and a flag. saveFile(Vector) writes each row into dmrecuring or
 * dmrecuringind, depending on which policy master holds it. With flag "i", saveFile(Vector,String)
 * then opens the master and receipt files and builds a keyed temp list. It writes dated pay
 * records and calls updateMasterFile per entry, which checks the pay period, prints receipts and
 * hands a submit record to BlRteSubmitPremium. Per-row problems collect in vReturn as {policyNo,
 * payPeriod, message}.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import layout.bean.cunderwrite.DmrecuringBean;
import layout.bean.cunderwrite.DmrecuringRecord;
import layout.bean.cunderwrite.DmrecuringindBean;
import layout.bean.cunderwrite.DmrecuringindRecord;
import layout.bean.cunderwrite.PayrecordYYYYMMDDBean;
import layout.bean.cunderwrite.PayrecordYYYYMMDDRecord;
import layout.bean.cunderwrite.PayrecordindYYYYMMDDBean;
import layout.bean.cunderwrite.PayrecordindYYYYMMDDRecord;
import layout.branch.Rtempdsubmit;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SaveFileRecuring implements TaskUsr{
	/**
	 * These file handles stay unset until saveFile(Vector,String) opens them, so updateMasterFile
	 * and its submit calls only work after that method has run.
	 */
	Mrecord ordmast;
	Mrecord indmast;
	Mrecord temprp;
	Mrecord dmmast;
	Mrecord rp;
	Mrecord rpind;
	Mrecord addr;
	/**
	 * Problem rows from every step pile up here and go back as the Result value. The Vector is
	 * created once per instance and never cleared.
	 */
	Vector vReturn = new Vector();
	CunderwriteCenter cunCenter = new CunderwriteCenter();
	BillingCollectionData billData = new BillingCollectionData();
	PolicyData policyData = new PolicyData();
	/**
	 * Replaced by the caller's user at the start of execute; every lookup below passes this field.
	 */
	UserInfo user = UserInfo.getInstance();

	public Result execute(UserInfo user, Object obj){
		
		this.user = user;
		System.out.println("SaveFileRecuring");
		Result result = null;
		boolean chkBoolean = false;
		// Expected layout is ob[0] a Vector of String[] rows, ob[1] the pay date and ob[2] the
		// mode flag. A different shape fails here with a ClassCastException, which the try below
		// does not catch.
		Object[] ob = (Object[]) obj;
		Vector param = (Vector) ob[0];
		String date = (String) ob[1];
		String chks = (String) ob[2];
		 try {
			 // Because of the casts above, these instanceof tests can only fail when the value is
			 // null.
			 if (!(param instanceof Vector)) {
	                throw new Exception(M
	                        .stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
	            }
			 if (!(date instanceof String)) {
		            throw new Exception(M
		                    .stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
		        }
			// Only "i" runs the full posting with pay records and master updates; any other flag
			// just writes the recurring files.
			if(chks.equals("i"))
			 chkBoolean = saveFile(param,date);
			else
			chkBoolean = saveFile(param);
			System.out.println("saveFile : "+chkBoolean);
				
		 }catch(Exception e) {
			 System.out.println("error : "+e.getMessage());
			 result = new Result(M.stou(e.getMessage()),-1);
			 return result;
		 }
		 System.out.println("vReturn : "+vReturn.size());
		 // Status 0 or 1 follows the chk value of the last write attempted, not of the whole
		 // batch; vReturn is returned either way.
		 if(chkBoolean){
			result = new Result(vReturn,0);
		 }else{
			result = new Result(vReturn,1);
		 }
		return result;
	} 
	/**
	 * Each row is {policyNo, payPeriod, creditNo, fee, vat, status, amount, payDate, bankCode} by
	 * index 0 to 8.
	 */
	boolean saveFile(Vector data) throws Exception{
		boolean chk = false;
		System.out.println("Save File size : "+data.size());
		for(int i=0;i<data.size();i++){
			String[] arr=(String[])data.elementAt(i);
			boolean stOK = true;
			Record ordmast = policyData.getOrdmastRecordByPolicyNo(user, arr[0]);
			Record indmast = policyData.getIndmastRecordByPolicyNo(user, arr[0]);
			// The ordinary master wins when both masters know the policy. A policy found in
			// neither is skipped here without a message; the "i" path reports it in
			// getTempPayment.
			if(ordmast!=null){
			Record dmrec = cunCenter.getDmrecuringRecordByPolciyNo(user,arr[0],arr[1]);
				if(dmrec != null ){
					// A record already at status "P" is left as it is, and chk keeps its earlier
					// value.
					if(!dmrec.get("status").equals("P")){
						// The bean is taken before the sets below, so the update receives the old
						// image and the new one.
						DmrecuringBean dmrecBean = DmrecuringRecord.getDmrecuringBean(dmrec);
						dmrec.set("payDate",arr[7]);
						dmrec.set("receiveDate",DateInfo.sysDate());
						dmrec.set("feeAmount",arr[3]);
						dmrec.set("vatAmount",arr[4]);
						dmrec.set("amount",arr[6]);
						dmrec.set("bankCode",arr[8]);
						if(stOK){
							dmrec.set("status",arr[5]);
						}else{
							dmrec.set("status","C");
						}
						try{
							cunCenter.updateDmrecuring(user, dmrecBean, DmrecuringRecord.getDmrecuringBean(dmrec));
							chk = true;
						}catch(Exception e){
							vReturn.addElement(new String[]{arr[0], arr[1], M.stou("update ข้อมูลในแฟ้ม dmrecuring ไม่สำเร็จ")});
							chk = false;
						}
					}
				}else{
					if(stOK){
						// Rows with no existing record are inserted fresh, starting with zeroed
						// receiveDate and rpNo and accFlag "N". Their due date comes from
						// Insure.dueDate using the master's mode and effective date.
						dmrec = DmrecuringRecord.getRecord(DmrecuringBean.newInstance());
						dmrec.set("policyNo",arr[0]);
						dmrec.set("payPeriod",arr[1]);
						dmrec.set("creditNo",arr[2]);
						dmrec.set("feeAmount",arr[3]);
						dmrec.set("vatAmount",arr[4]);
						dmrec.set("sendDate",DateInfo.sysDate());
						dmrec.set("receiveDate",M.clears('0',8));
						dmrec.set("status",arr[5]);
						dmrec.set("dueDate", Insure.dueDate(ordmast.get("mode"), ordmast.get("effectiveDate"), arr[1]));
						dmrec.set("rpNo",M.clears('0',12));
						dmrec.set("amount",arr[6]);
						dmrec.set("payDate",arr[7]);
						dmrec.set("accFlag","N");
						dmrec.set("bankCode",arr[8]);
						try{
							cunCenter.insertDmrecuring(user, DmrecuringRecord.getDmrecuringBean(dmrec));
							chk = true;
						}catch(Exception e){
							vReturn.addElement(new String[]{arr[0], arr[1], M.stou("เพิ่มข้อมูลในแฟ้ม dmrecuring ไม่สำเร็จ")});
							chk = false;		
						}
					}
				}
			}else if(indmast!=null){
				Record dmrecind = cunCenter.getDmrecuringindRecordByPolciyNo(user, arr[0], arr[1]);
				if(dmrecind != null ){
					if(!dmrecind.get("status").equals("P")){
					DmrecuringindBean dmrecindBean = DmrecuringindRecord.getDmrecuringindBean(dmrecind);
					dmrecind.set("payDate",arr[7]);
					dmrecind.set("receiveDate",DateInfo.sysDate());
					dmrecind.set("feeAmount",arr[3]);
					dmrecind.set("vatAmount",arr[4]);
					dmrecind.set("amount",arr[6]);
					dmrecind.set("bankCode",arr[8]);
					if(stOK){
						dmrecind.set("status",arr[5]);
					}else{
						dmrecind.set("status","C");
					}
					try{
						cunCenter.updateDmrecuringind(user, dmrecindBean,DmrecuringindRecord.getDmrecuringindBean(dmrecind));
						chk = true;
					}catch(Exception e){
						vReturn.addElement(new String[]{arr[0], arr[1], M.stou("update ข้อมูลในแฟ้ม dmrecuring ไม่สำเร็จ")});
						chk = false;
					}
					}
				}else{
					if(stOK){
						dmrecind = DmrecuringindRecord.getRecord(DmrecuringindBean.newInstance());
						dmrecind.set("policyNo",arr[0]);
						dmrecind.set("payPeriod",arr[1]);
						dmrecind.set("creditNo",arr[2]);
						dmrecind.set("feeAmount",arr[3]);
						dmrecind.set("vatAmount",arr[4]);
						dmrecind.set("sendDate",DateInfo.sysDate());
						dmrecind.set("receiveDate",M.clears('0',8));
						dmrecind.set("status",arr[5]);
						// Ind policies take their due date from getDueInd: the month after
						// payPeriod, on the card's request day.
						dmrecind.set("dueDate",getDueInd(arr[1],arr[0]));
						dmrecind.set("rpNo",M.clears('0',12));
						dmrecind.set("amount",arr[6]);
						dmrecind.set("payDate",arr[7]);
						dmrecind.set("accFlag","N");
						dmrecind.set("bankCode",arr[8]);
						try{
							cunCenter.insertDmrecuringind(user, DmrecuringindRecord.getDmrecuringindBean(dmrecind));
							chk = true;
						}catch(Exception e){
							vReturn.addElement(new String[]{arr[0], arr[1], M.stou("เพิ่มข้อมูลในแฟ้ม dmrecuringind ไม่สำเร็จ")});
							chk = false;
						}
					}
				}
			}
		}
		// Reflects only the last insert or update attempted, so an earlier failure shows up only
		// through vReturn.
		return chk;
	}
	boolean saveFile(Vector data,String date) throws Exception{
		boolean chk = false;
		System.out.println("-----before saveFile Vector");
		// The recurring files are written first. The chk from this step is overwritten as soon as
		// the temp list has an entry.
		chk=saveFile(data);
		System.out.println("-----before saveFile Vector date : "+chk);
		// These opened handles are the Mrecords that updateMasterFile positions and that
		// BlRteSubmitPremium updates.
		temprp = CFile.opens("temprppayment@dmapp");
		dmmast = CFile.opens("dmmaster@cunderwrite");
		ordmast = CFile.opens("ordmast@mstpolicy");
		indmast = CFile.opens("indmast@mstpolicy");
		rp = CFile.opens("orctrl@receipt");
		rpind = CFile.opens("irctrl@receipt");
		addr = CFile.opens("address@mstperson");
		System.out.println("---------before getTempPayment---------");
		TempFile payFile = getTempPayment(data,date);
		System.out.println("========= Temp payFile ============ "+payFile.fileSize());
		
		// The temp list iterates in key order (addressType, policyNo, payPeriod), so address type
		// "0" entries come before "1".
		for(boolean st = payFile.first();st;st=payFile.next()){
			// policy numbers starting with "92" belong to the ind files
			if(M.cmps(payFile.get("policyNo").substring(0,2),"92")==0){
				// A pay record that already exists for this date, policy and period counts as
				// success and is not rewritten.
				Record payrecind = cunCenter.getPayrecordindYYYYMMDDRecordByPolicyNo(user, date, payFile.get("policyNo"), payFile.get("payPeriod"));
				System.out.println("-------equal payFile-------- "+(payrecind != null));
				if(payrecind!=null){
					chk = true;
				}else{
					// New pay records are stored as paid ("P") with a blank 16-character account
					// number.
					payrecind = PayrecordindYYYYMMDDRecord.getRecord(PayrecordindYYYYMMDDBean.newInstance());
					payrecind.set("policyNo",payFile.get("policyNo"));
					payrecind.set("payPeriod",payFile.get("payPeriod"));
					payrecind.set("creditNo",payFile.get("creditNo"));
					payrecind.set("accountNo",M.clears(' ',16));
					payrecind.set("amount",payFile.get("amount"));
					payrecind.set("status","P");
					
					try{
						cunCenter.insertPayrecordindYYYYMMDD(user, date,PayrecordindYYYYMMDDRecord.getPayrecordindYYYYMMDDBean(payrecind));
						chk = true;
					}catch(Exception e){
						chk = false;
					}
				}
			}else{
				Record payrec = cunCenter.getPayrecordYYYYMMDDRecordByPolicyNo(user, date,payFile.get("policyNo"), payFile.get("payPeriod"));
				System.out.println("-------equal payFile-------- "+(payrec != null));
				if(payrec!=null){
					chk = true;
				}else{
					payrec = PayrecordYYYYMMDDRecord.getRecord(PayrecordYYYYMMDDBean.newInstance());
					payrec.set("policyNo",payFile.get("policyNo"));
					payrec.set("payPeriod",payFile.get("payPeriod"));
					payrec.set("creditNo",payFile.get("creditNo"));
					payrec.set("accountNo",M.clears(' ',16));
					payrec.set("amount",payFile.get("amount"));
					payrec.set("status","P");
					
					try{
						cunCenter.insertPayrecordYYYYMMDD(user, date,PayrecordYYYYMMDDRecord.getPayrecordYYYYMMDDBean(payrec));
						chk = true;
					}catch(Exception e){
						chk = false;
					}
				}
			}
			System.out.println("-------payFile--------"+payFile.get("policyNo")+"  "+payFile.get("payPeriod"));
			// Runs for every entry even when the pay-record insert failed. An exception here stops
			// the loop and the whole task.
			updateMasterFile(payFile.tempRecord());
			System.out.println("updateMasterFile Check "+chk);
		}
		return chk;
	}
	TempFile getTempPayment(Vector data,String date) throws Exception{
		// Field widths cap the copied values, for example policyNo at 8 and creditNo at 20
		// characters.
		String[] fieldName = {"addressType","policyNo","payPeriod","amount","effectiveDate","mode","creditNo","payDate"};
		int[] lnField      = {        1,       8,         6,         9,           8,           1,      20,       8};
		String[] key = {"addressType","policyNo","payPeriod"};
		TempFile temp = new TempFile(fieldName,lnField);
		// A single index built from addressType, policyNo and payPeriod.
		temp.setNoOfKey(1);
		temp.setKey(0,key);
		for(int i=0;i<data.size();i++){
			String[] arr=(String[])data.elementAt(i);
			System.out.println("getTempPayment policyNo : "+arr[0]);
			temp.set("policyNo",arr[0]);
			Record ordmast = policyData.getOrdmastRecordByPolicyNo(user, arr[0]);
			Record indmast = policyData.getIndmastRecordByPolicyNo(user, arr[0]);
			// A policy in neither master gets a message and no temp entry, so it never reaches
			// updateMasterFile.
			if(ordmast==null&&indmast==null){
				vReturn.addElement(new String[]{arr[0], arr[1], M.stou("ไม่พบข้อมูลกรมธรรม์ในแฟ้มข้อมูลหลัก")});
			}else{
				temp.set("payPeriod",arr[1]);
				temp.set("amount",arr[6]);
				if(ordmast!=null){
					temp.set("addressType",getAddressType(temp.get("policyNo"),ordmast.get("contactAddressID")));
					temp.set("effectiveDate",ordmast.get("effectiveDate"));
					temp.set("mode",ordmast.get("mode"));
				}else if (indmast!=null){
					temp.set("addressType",getAddressType(temp.get("policyNo"),indmast.get("contactAddressID")));
					temp.set("effectiveDate",indmast.get("effectiveDate"));
					// Ind policies carry a fixed mode "0", since their period steps monthly
					// through getNextPeriodInd.
					temp.set("mode","0");
				}
				

				
				temp.set("creditNo",arr[2]);
				temp.set("payDate",arr[7]);
				temp.add();
			}
		}
		return temp;
	}
	/**
	 * Returns "0" when the address's tumbon is in Bangkok or in the parcel boundary, else "1". A
	 * missing address or any lookup error also gives "1".
	 */
	public String getAddressType(String policyNo,String addressID){
		String addrType = "1";
		try{
			Record address = policyData.getAddressRecordByAddressID(user, addressID);
			if (address!=null){
				System.out.println("------itisBangkok--");
				if(AddressFnc.itisBangkok(address.get("tumbon")) || AddressFnc.itisBoundaryForParcel(address.get("tumbon"))){
					addrType = "0";
				}
				System.out.println("------itisBoundary--");
			}
		}catch(Exception e){
			System.out.println("--- error : getAddressType");
		}
		return addrType;
	}
	
	/**
	 * Always adds exactly one message for the row. It is the duplicate-import message when a
	 * receipt for the period is already paid on the same payDate, and the period-mismatch message
	 * otherwise.
	 */
	public void checkErr(String policyNo,String payPeriod,String payDate) throws Exception{
		XTempList xtmpReceipt = null;
		// Prefix "92" reads the irctrl receipts; every other prefix reads orctrl.
		if(policyNo.substring(0,2).equals("92")){
			xtmpReceipt = billData.selectIrctrlByPayPeriod(policyNo, payPeriod);
		}else{
			xtmpReceipt = billData.selectOrctrlByPayPeriod(policyNo, payPeriod);
		}
		for (boolean st = xtmpReceipt.first();st;st = xtmpReceipt.next()){
			System.out.println("in while policyNo : "+xtmpReceipt.get("policyNo")+"  payPeriod : "+xtmpReceipt.get("payPeriod")+"");
			if(xtmpReceipt.get("currentStatus").charAt(0)=='P'&&M.cmps(xtmpReceipt.get("payDate"),payDate)==0){
				vReturn.addElement(new String[]{policyNo, payPeriod, M.stou("นำเข้างวดซ้ำ")});
				return;
			}
		}
		vReturn.addElement(new String[]{policyNo, payPeriod, M.stou("งวดชำระไม่สัมพันธ์กับข้อมูลหลัก")});
	}
	
	public void updateMasterFile(Record payFile) throws Exception{
		// Default receipt number is policyNo followed by payPeriod. It is replaced by the printed
		// receipt number when getAllRP returns rows.
		String rpNo = payFile.get("policyNo")+payFile.get("payPeriod");
		String mode = payFile.get("mode");
		String premium = payFile.get("amount");
		String extraPrem = "0";
		String currentStatus = "P";
		// Any policy whose second character is '2' is typed "I", which includes every "92" policy.
		String typeOfPolicy = (payFile.get("policyNo").charAt(1)=='2')?"I":"O";
		System.out.println("-- updateMasterFile ----"+payFile.get("payPeriod"));
		if(M.cmps(payFile.get("policyNo").substring(0,2),"92")!=0){
			Record ordmast = policyData.getOrdmastRecordByPolicyNo(user, payFile.get("policyNo"));
			if(ordmast != null){
				Record dmrec = cunCenter.getDmrecuringRecordByPolciyNo(user, payFile.get("policyNo"), payFile.get("payPeriod"));
				// An existing recurring record with a different payDate means the period was
				// already approved on that date. The row is then moved to the master's next period
				// before the period check.
				if(dmrec != null && !dmrec.get("payDate").equals(payFile.get("payDate"))){
					vReturn.addElement(new String[]{payFile.get("policyNo"), payFile.get("payPeriod"), M.stou("เคยอนุมัติแล้ววันที่ "+DateInfo.formatDate(1,dmrec.get("payDate")))});
					payFile.set("payPeriod",Insure.nextPayPeriod(ordmast.get("payPeriod"),ordmast.get("mode")));
				}
				// Only the period right after the master's current one may be posted. Anything
				// else is reported through checkErr and skipped; if the master record is missing,
				// the check is skipped and processing continues.
				if (M.cmps(Insure.nextPayPeriod(ordmast.get("payPeriod"),ordmast.get("mode")),payFile.get("payPeriod")) != 0) {
					checkErr(payFile.get("policyNo"), payFile.get("payPeriod"), payFile.get("payDate"));
					return;
				}
			}
		}else{
			Record indmast = policyData.getIndmastRecordByPolicyNo(user, payFile.get("policyNo"));
			if(indmast != null){
				Record dmrecind = cunCenter.getDmrecuringindRecordByPolciyNo(user,payFile.get("policyNo"),payFile.get("payPeriod"));
				if(dmrecind != null && !dmrecind.get("payDate").equals(payFile.get("payDate"))){
					vReturn.addElement(new String[]{payFile.get("policyNo"), payFile.get("payPeriod"), M.stou("เคยอนุมัติแล้ววันที่ "+DateInfo.formatDate(1,dmrecind.get("payDate")))});
					// Ind periods are stepped by getNextPeriodInd rather than by the ordinary mode
					// rules.
					payFile.set("payPeriod",getNextPeriodInd(indmast.get("payPeriod")));
				}
				if (M.cmps(getNextPeriodInd(indmast.get("payPeriod")),payFile.get("payPeriod")) != 0) {
					checkErr(payFile.get("policyNo"), payFile.get("payPeriod"),payFile.get("payDate"));
					return;
				}
			}
		}
		System.out.println("after check payperiod ");
		// Policies with prefix "91" skip premium checking and receipt printing. Those starting
		// with '8' stop here entirely, with no submit at all.
		if(!payFile.get("policyNo").substring(0,2).equals("91")){
			if (payFile.get("policyNo").charAt(0) == '8') return;
			Vector tvrprider = new Vector();
			String policyType = DMUtility.getPolicyTypeByPolicy(payFile.get("policyNo"));
			Result res = PublicRte.getResult("blservice","rte.bl.service.renew.CheckPayPremium",new String[]{policyType,payFile.get("policyNo"),payFile.get("payDate"),"N","P"});
			System.out.println("call CheckPayPremium status : "+res.status());
			// A non-zero status carries an error text in value(); that text goes into vReturn as
			// it is.
			if(res.status() != 0){
				vReturn.addElement(new String[]{payFile.get("policyNo"), payFile.get("payPeriod"), (String)res.value()});
				return;
			}
			Vector vChkPremium = (Vector) res.value();
			// Element 2 of the result lists String[] premium lines with the pay period at index 0.
			// Only lines for this row's period are passed on to receipt printing.
			Vector vPrem = (Vector)vChkPremium.elementAt(2);
			for(int i=0;i<vPrem.size();i++){
				String[] sPrem = (String[])vPrem.elementAt(i);
				if(M.cmps(payFile.get("payPeriod"),sPrem[0])==0){
					tvrprider.addElement(sPrem);
				}
			}
			Vector allrp = getAllRP(payFile.get("policyNo"),tvrprider);
			System.out.println("----- after getAllRP ------");
			if(allrp.size()!= 0){
				String[] tstr = (String[])allrp.elementAt(0);
				System.out.println("###########################################"+tstr[0]+"###############"+tstr[1]);
				if(payFile.get("policyNo").substring(0,2).equals("92")){
					// The first printed receipt number must be found in the receipt control file.
					// This also positions rp or rpind on that receipt for the reads and updates
					// below.
					if(!rpind.equal(tstr[0])){
						vReturn.addElement(new String[]{payFile.get("policyNo"), payFile.get("payPeriod"), M.stou("เพิ่มข้อมูลในใบเสร็จไม่สำเร็จ")});
						return;
					}
				}else{
					if(!rp.equal(tstr[0])){
						vReturn.addElement(new String[]{payFile.get("policyNo"), payFile.get("payPeriod"), M.stou("เพิ่มข้อมูลในใบเสร็จไม่สำเร็จ")});
						return;
					}
				}
				rpNo = tstr[0];
			}
			// For non-"92" policies, mode and premiums come from rp's current record, which the
			// equal call above positions when getAllRP returned rows.
			if(!payFile.get("policyNo").substring(0,2).equals("92")){
				mode = rp.get("mode");
				premium = rp.get("premium");
				extraPrem = rp.get("extraPrem");
			}
		}
		System.out.println("------before Rtempdsubmit ");
		Record dstemp = new Rtempdsubmit();
		// The whole submit record is filled with '0' first, so fields not set below hold zeros.
		dstemp.set('0');
		dstemp.set("reference",payFile.get("policyNo"));
		dstemp.set("payPeriod",payFile.get("payPeriod"));
		dstemp.set("sysDate",DateInfo.sysDate());
		dstemp.set("payDate",payFile.get("payDate"));
		dstemp.set("rpNo",rpNo);
		dstemp.set("typeOfPolicy",typeOfPolicy);
		dstemp.set("mode",mode);
		dstemp.set("premium",premium);
		dstemp.set("extraPrem",extraPrem);
		dstemp.set("currentStatus",currentStatus);
		dstemp.set("paymentType","1");
		dstemp.set("paymentID","000000000000");
		dstemp.set("submitNo","000000000000");
		dstemp.set("submitLinker","000000000000");
		dstemp.set("submitBranch","801");
		dstemp.set("forBranch","801");
		System.out.println("------after Rtempdsubmit 2");
		System.out.println("------before updateMaster ");
		BlRteSubmitPremium sm = new BlRteSubmitPremium();
		if(!payFile.get("policyNo").substring(0,2).equals("92")){
			// Receives the opened master file handle, not the Record read earlier through
			// policyData.
			sm.updateMaster(dstemp.copy(), ordmast);
		}else{
			sm.updateMaster(dstemp.copy(),indmast);
		}
		System.out.println("------before updateReceipt ");
		if(payFile.get("policyNo").substring(0,2).equals("92")){
			sm.updateReceipt(dstemp.copy(),rpind, temprp, indmast, addr, dmmast);
		}else if(!payFile.get("policyNo").substring(0,2).equals("91")&&payFile.get("policyNo").charAt(0)!= '8'){
			sm.updateReceipt(dstemp.copy(), rp, temprp, ordmast, addr, dmmast);
		}else{
			if(checkReceipt(payFile.get("policyNo"),payFile.get("payPeriod"))){
				sm.updateReceipt(dstemp.copy(), rp, temprp, ordmast, addr, dmmast);
			}
		}
		System.out.println("------after updateMaster ");
	}
	public Vector getAllRP(String policyNo, Vector tvrprider) throws Exception{
		System.out.println("before............................................RtePrintReceiptBySubmit");
		String policyType = "O";
		if(policyNo.substring(0,2).equals("92")) policyType = "I";
		// Prints receipts for branch 801 into the rpprintqueue file, typing the policy "I" for
		// prefix "92" and "O" otherwise.
		Result res=PublicRte.getResult("blreceipt","rte.bl.receipt.RtePrintReceiptBySubmit",new Object[]{"801",policyType, policyNo, "",tvrprider,"","P","rpprintqueue@bra801app"});
		System.out.println("--res.status= "+res.status());
		// A failed print becomes an exception carrying the service's message. That exception
		// aborts updateMasterFile and the rest of the batch.
		if(res.status()!= 0){
			throw new Exception((String)res.value());
		}else
			return (Vector)res.value();
	}
	
	/**
	 * Returns false as soon as a paid ("P") receipt matches the policy and period, and true
	 * otherwise, including when there are no receipts at all.
	 */
	boolean checkReceipt(String policyNo,String payPeriod) throws Exception{
		XTempList xtmpReceipt = null;
		if (policyNo.substring(0,2).equals("92")){
			xtmpReceipt = billData.selectIrctrlByPayPeriod(policyNo, payPeriod);
		}else{
			xtmpReceipt = billData.selectOrctrlByPayPeriod(policyNo, payPeriod);
		}

		boolean ok = xtmpReceipt.first();
		while (ok){
			if (policyNo.substring(0,2).equals("92")){
				if(xtmpReceipt.get("policyNo").equals(policyNo)&&xtmpReceipt.get("payPeriod").equals(payPeriod)&&xtmpReceipt.get("currentStatus").equals("P"))return false;
			}else{
				// For ordinary policies a receipt only counts when its mode matches the master's
				// current mode. If the master is missing, no ordinary receipt blocks the write.
				Record ordmast = policyData.getOrdmastRecordByPolicyNo(user, policyNo);			
				if(ordmast!=null){
					if(M.cmps(ordmast.get("mode").trim(),xtmpReceipt.get("mode").trim())==0&&xtmpReceipt.get("policyNo").equals(policyNo)&&xtmpReceipt.get("payPeriod").equals(payPeriod)&&xtmpReceipt.get("currentStatus").equals("P"))return false;
				}
			}
			ok=xtmpReceipt.next();
		}
		return true;
	}
	/**
	 * payPeriod is read as four year characters followed by two period characters. The result is
	 * the year and period from the same rollover as getNextPeriodInd plus a two-character day.
	 */
	public String getDueInd(String payPeriod,String policyNo) throws Exception{
		String day = "01";
		String year  = payPeriod.substring(0, 4);
		String period  = payPeriod.substring(4, 6);
		period = M.inc(period);
		if (M.cmps(period, "12") > 0) { 
			period = "01";
			year = M.inc(year);
		}
		Record dmcreditcard = cunCenter.getDmcreditcardRecordByPolicyNo(user, policyNo);
		if(dmcreditcard!=null){
			// The day is taken from characters 2 to 4 of the card's requestDate. It stays "01"
			// when the policy has no dmcreditcard record.
			day = dmcreditcard.get("requestDate").substring(2, 4);
		}
		return year+period+day;
	}
	/**
	 * When the incremented period compares above "12", the period restarts at "01" and the year is
	 * incremented instead.
	 */
	public String getNextPeriodInd(String payPeriod){
		String year  = payPeriod.substring(0, 4);
		String period  = payPeriod.substring(4, 6);
		period = M.inc(period);
		if (M.cmps(period, "12") > 0) { 
			period = "01";
			year = M.inc(year);
		}
		return year+period;
		
	}
}
