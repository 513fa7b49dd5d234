/*
 * Imports a bank's recurring direct-marketing payment results from a temporary file and posts them
 * to policy, receipt, payment-record and accounting files. result opens the temp file and shared
 * lookup files, then uses the first temp row's policy number to pick the individual or ordinary
 * data files. It then dispatches on op: "0" fills temp rows from master data, "1" saves them, "2"
 * returns an earlier import date, and any other value rewrites pay dates. The Mrecord fields are
 * shared state that result opens, so the worker methods rely on result having run first.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import layout.branch.Rtempdsubmit;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.address.AddressFnc;
import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SaveFileRecuringInput extends Mrte{
	Mrecord dmrecuring;
	/**
	 * Opened by result; which physical files they point to depends on op and on whether the first
	 * temp row is an individual plan. rp and receipt are opened on the same receipt control file
	 * name.
	 */
	Mrecord master,temp,addr,rp,precord,temprp,dmmaster,receipt,ac;
	/**
	 * Taken once when the object is built; saveFile stamps it as receiveDate and sendDate and on
	 * the submit record.
	 */
	String sysDate = DateInfo.sysDate();
	/**
	 * Set in result from bankCode and passed to insertAcRec when posting accounting rows.
	 */
	String viaBank ="";
	int acStart = 7;
	int acEnd = 9;
	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj,4);
	}
	/**
	 * The four strings are read positionally as op, temp file name, bank code and pay date.
	 */
	public Object result(Object obj) throws Exception {
		System.out.println("SaveFileRecuringInput");
		String[] param = (String[])obj;
		String op = param[0];
		String tempName = param[1];
		String bankCode = param[2];
		String payDate = param[3];

		viaBank = DMUtility.getViaBank(bankCode,"");

		System.out.println("payDate : "+payDate);
		System.out.println("open temp");
		// tfield and tlen are parallel, 22 entries each: adding a temp field means adding its
		// width at the same index, or the layout loop misreads widths or runs past tlen.
		String[] tfield = {"dueDate","policyNo","payPeriod","firstName","lastName","channelCode","planCode","creditNo","expiryDate","effectiveDate","amount","modeDM","modeMaster","payStatus","saveStatus","saveDetail","addressType","saveType","requestDate","feeAmount","vatAmount","doc"};
		int[] tlen = {8,8,6,30,30,3,4,16,4,8,9,1,1,1,1,100,1,1,2,11,11,20};
		Layout layout = new Layout();
		for(int i=0;i<tfield.length;i++){
			layout.field(tfield[i],'T',tlen[i]);
		}
		temp = Masic.opent(tempName,layout);
		System.out.println("temp size : "+temp.fileSize());
		// Positions on the first temp row; every plan check in the branches below reads that row's
		// policyNo, so the whole file is routed to the individual or ordinary files by its first
		// row alone.
		temp.first();
		
		temprp = CFile.opens("temprppayment@dmapp");

		dmmaster = CFile.opens("dmmaster@cunderwrite");
		addr = CFile.opens("address@mstperson");

		// The accounting file name is built from the period that DateInfo derives from payDate, so
		// each pay period posts to its own dmac file.
		String accDate = DateInfo.getDefaultPeriod(payDate);
		ac = CFile.opens("dmac" + accDate + "@cunderwrite");

		System.out.println("open file");
		if(op.compareTo("0") ==0){
			if(DMUtility.isDMIndPlanByPolicy(temp.get("policyNo"))){
				master = CFile.opens("indmast@mstpolicy");
				dmrecuring = CFile.opens("dmrecuringind@cunderwrite");
			}else{
				master = CFile.opens("ordmast@mstpolicy");
				dmrecuring = CFile.opens("dmrecuring@cunderwrite");
			}
			boolean res = searchData();
			System.out.println("search Data "+res);
			return new Boolean(res);
		}else if(op.compareTo("1") ==0){
			if(DMUtility.isDMIndPlanByPolicy(temp.get("policyNo"))){
				master = CFile.opens("indmast@mstpolicy");
				dmrecuring = CFile.opens("dmrecuringind@cunderwrite");
				// The payment-record file name carries payDate; openbuild is used here, unlike the
				// other files, which are opened with opens.
				precord = CFile.openbuild("payrecordind"+payDate+"@cunderwrite");
				rp = CFile.opens("irctrl@receipt");
				receipt = CFile.opens("irctrl@receipt");
			}else{
				master = CFile.opens("ordmast@mstpolicy");
				dmrecuring = CFile.opens("dmrecuring@cunderwrite");
				precord = CFile.openbuild("payrecord"+payDate+"@cunderwrite");
				rp = CFile.opens("orctrl@receipt");
				receipt = CFile.opens("orctrl@receipt");
			}
			receipt.start(1);

			saveFile(bankCode,payDate);
			return "";
		}else if(op.compareTo("2")==0){
			if(DMUtility.isDMIndPlanByPolicy(temp.get("policyNo"))){
				dmrecuring = CFile.opens("dmrecuringind@cunderwrite");
			}else{
				dmrecuring = CFile.opens("dmrecuring@cunderwrite");
			}
			// Unlike the other ops this returns a date string: the stored receiveDate, or
			// "00000000" when there is none.
			return checkOldFile(temp.get("policyNo"),temp.get("payPeriod"));
		}else{
			// Any op other than "0", "1" or "2" lands here.
			System.out.println("update");
			if(DMUtility.isDMIndPlanByPolicy(temp.get("policyNo"))){
				master = CFile.opens("indmast@mstpolicy");
				dmrecuring = CFile.opens("dmrecuringind@cunderwrite");
				receipt = CFile.opens("irctrl@receipt");
			}else{
				master = CFile.opens("ordmast@mstpolicy");
				dmrecuring = CFile.opens("dmrecuring@cunderwrite");
				receipt = CFile.opens("orctrl@receipt");
			}
			
			receipt.start(1);
			updatePayDate(payDate);

			return "";
		}
	}
	/**
	 * Only rows with payStatus P are touched. For each one, the new payDate goes to the first
	 * matching receipt with currentStatus P, to temprp, to master when master is still on that
	 * period, and to dmrecuring when its date differs.
	 */
	void updatePayDate(String payDate)throws Exception{
		boolean eq,st;
		for(st = temp.first();st;st = temp.next()){
			if(temp.get("payStatus").compareTo("P")==0){
				// Receipts are keyed by policyNo+payPeriod; the scan stops at the first row for
				// another policy or period, so only the matching run is examined.
				eq = receipt.equalGreat(temp.get("policyNo") + temp.get("payPeriod"));
				while(eq){
					if(receipt.get("policyNo").equals(temp.get("policyNo")) && receipt.get("payPeriod").equals(temp.get("payPeriod"))){
						if(receipt.get("currentStatus").compareTo("P")== 0){
							receipt.set("payDate",payDate);
							receipt.update();
							break;
						}
					}else{
						break;
					}
					eq = receipt.next();
				}
				if(temprp.equal(temp.get("policyNo") + temp.get("payPeriod"))){
					temprp.set("payDate",payDate);
					temprp.update();
				}
				if(master.equal(temp.get("policyNo"))){
					if(master.get("payPeriod").equals(temp.get("payPeriod"))){
						master.set("payDate",payDate);
						master.update();
					}
				}
				if(dmrecuring.equal(temp.get("policyNo") + temp.get("payPeriod"))){
					if(!dmrecuring.get("payDate").equals(payDate)){
						dmrecuring.set("payDate",payDate);
						dmrecuring.update();
					}
				}
			}
		}
	}
	/**
	 * Returns the receiveDate from dmrecuring for this policy and period when M.itis does not hold
	 * for it with '0'; otherwise, or when no record exists, returns "00000000".
	 */
	String checkOldFile(String policyNo,String payPeriod)throws Exception{
		System.out.println("checkOldFile PolicyNo : "+policyNo+"  payPeriod : "+payPeriod);
		if(dmrecuring.equal(policyNo + payPeriod)){
			if(!M.itis(dmrecuring.get("receiveDate"),'0')){
				return dmrecuring.get("receiveDate");
			}
		}
		return "00000000";
	}
	/**
	 * Walks every temp row and writes its outcome back: saveStatus "1" with a saveDetail reason on
	 * failure, "0" on success. Each failure ends with continue, so later steps never run for that
	 * row.
	 */
	void saveFile(String bankCode ,String payDate)throws Exception{
		boolean st;
		BlRteSubmitPremium sm = new BlRteSubmitPremium();
		Mrecord doc = CFile.opens("dmdocument@cunderwrite");
		
		System.out.println("****************************");
		// This first pass only logs the rows; the second loop re-reads from the first row.
		for(st = temp.first();st;st = temp.next()){
			System.out.println(temp.get("policyNo") + ":" + temp.get("payPeriod") + ":"+temp.get("payStatus"));
		}
		System.out.println("****************************");
		for(st = temp.first();st;st = temp.next()){
			System.out.println("policyNo "+temp.get("policyNo") + "\tpayPeriod : "+temp.get("payPeriod"));
			if(!master.equal(temp.get("policyNo"))){
				System.out.println("not eq master");
				temp.set("saveStatus","1");
				// The new reason is appended to whatever saveDetail already held, separated by a
				// space.
				temp.set("saveDetail",(new StringBuilder(temp.get("saveDetail") + " ").toString()).trim() + M.stou("ไม่พบกรมธรรม์ในข้อมูลหลัก"));
				temp.update();
			}else{
				if(dmrecuring.equal(temp.get("policyNo") + temp.get("payPeriod"))){
					System.out.println("eq dmrecuring");
					// A status of P means the period was already imported; the row is rejected,
					// and the earlier receiveDate is shown in the detail.
					if(dmrecuring.get("status").compareTo("P")==0){
						System.out.println("save old");
						temp.set("saveStatus","1");
						temp.set("saveDetail",M.stou("นำเข้าแล้ว วันที่ "+DateInfo.formatDate(1,dmrecuring.get("receiveDate"))));
						temp.update();
						continue;
					}else{
						// An existing unpaid record is overwritten with this file's status,
						// amounts, bank and dates rather than inserted again.
						dmrecuring.set("status",temp.get("payStatus"));
						dmrecuring.set("payDate",payDate);
						dmrecuring.set("receiveDate",sysDate);
						dmrecuring.set("bankCode",bankCode);
						dmrecuring.set("amount",temp.get("amount"));
						dmrecuring.set("feeAmount",temp.get("feeAmount"));
						dmrecuring.set("vatAmount",temp.get("vatAmount"));
						if(!dmrecuring.update()){
							System.out.println("not update dmrecuring");
							temp.set("saveStatus","1");
							temp.set("saveDetail", M.stou("update dmrecurng ไม่สำเร็จ"));
							temp.update();
							continue;
						}
					}
				}else{
					System.out.println("not eq dmrecuring");
					dmrecuring.set("policyNo",temp.get("policyNo"));
					dmrecuring.set("payPeriod",temp.get("payPeriod"));
					dmrecuring.set("creditNo",temp.get("creditNo"));
					dmrecuring.set("feeAmount",temp.get("feeAmount"));
					dmrecuring.set("vatAmount",temp.get("vatAmount"));
					dmrecuring.set("receiveDate",sysDate);
					dmrecuring.set("sendDate",sysDate);
					dmrecuring.set("status",temp.get("payStatus"));
					// The due date is computed from the master mode, effective date and period
					// that searchData copied into the temp row, so op "0" must have filled these
					// first.
					dmrecuring.set("dueDate",Insure.dueDate(temp.get("modeMaster"),temp.get("effectiveDate"),temp.get("payPeriod")));
					dmrecuring.set("rpNo",M.clears('0',12));
					dmrecuring.set("amount",temp.get("amount"));
					dmrecuring.set("payDate",payDate);
					dmrecuring.set("accFlag","N");
					dmrecuring.set("bankCode",bankCode);
					if(!dmrecuring.insert()){
						System.out.println("not insert dmrecuring");
						temp.set("saveStatus","1");
						temp.set("saveDetail", M.stou("insert dmrecurng ไม่สำเร็จ"));
						temp.update();
						continue;
					}
				}
				
				System.out.println("payStatus : "+temp.get("payStatus"));
				
				String rpNo;
				String mode;
				String premium;
				String extraPrem;
				String currentStatus;
				String policyType;
				Vector tvrprider;
				Record record;
				// Rows with any other payStatus are only marked saved; no master, receipt or
				// accounting posting happens for them.
				if(temp.get("payStatus").compareTo("P")==0){
					System.out.println("updateMaster File policyNo : "+temp.get("policyNo")+" payPeriod : "+temp.get("payPeriod"));
					// Individual plans use a six-character year+month period stepped by
					// getNextPeriodInd; other plans step by the master mode. The incoming period
					// must be exactly the next one after master, or the row is rejected with
					// saveType "1".
					String nextPeriodMaster = "0000";
					if(DMUtility.isDMIndPlanByPolicy(temp.get("policyNo"))){
						nextPeriodMaster = getNextPeriodInd(master.get("payPeriod"));
					}else{
						nextPeriodMaster = Insure.nextPayPeriod(master.get("payPeriod"),master.get("mode"));
					}
					System.out.println("nextPeriodMaster : "+nextPeriodMaster);
					if(M.cmps(nextPeriodMaster,temp.get("payPeriod"))!=0){
						temp.set("saveType","1");
						temp.set("saveStatus","1");
						temp.set("saveDetail",M.stou("งวดไม่สัมพันธ์กับข้อมูลหลัก"));
						temp.update();
						continue;
					}else{
						// A payment record is added only if none exists for policy+period, so
						// re-running the same pay date does not duplicate it.
						if(!precord.equal(temp.get("policyNo")+temp.get("payPeriod"))){
							precord.set("policyNo",temp.get("policyNo"));
							precord.set("payPeriod",temp.get("payPeriod"));
							precord.set("creditNo",temp.get("creditNo"));
							precord.set("accountNo",M.clears(' ',16));
							precord.set("amount",temp.get("amount"));
							precord.set("status","P");
							precord.insert();
						}
						// These defaults are used when the plan is neither individual nor ordinary
						// DM, or when getAllRP returns no receipt.
						rpNo = temp.get("policyNo")+temp.get("payPeriod");
						mode = temp.get("modeMaster");
						premium = temp.get("amount");
						extraPrem = "0";
						currentStatus = "P";
						policyType = DMUtility.getPolicyTypeByPolicy(temp.get("policyNo"));
						if(DMUtility.isDMIndPlanByPolicy(temp.get("policyNo"))||DMUtility.isDMOrdPlanByPolicy(temp.get("policyNo"))){
							tvrprider = new Vector();

							String[] paramReceipt = new String[]{
								policyType,
								temp.get("policyNo"),
								payDate,
								"N",
								"P"
							};
							// Fetches the premium schedule; a non-zero status rejects the row with
							// the service's message.
							Result res = PublicRte.getResult("blservice","rte.bl.service.renew.CheckPayPremium",paramReceipt);
							System.out.println("call CheckPayPremium status : "+res.status());
							if(res.status() != 0){
								System.out.println("error call CheckPayPremium : "+(String)res.value());
								temp.set("saveStatus","1");
								temp.set("saveDetail","call CheckPayPremium : "+(String)res.value());
								temp.update();
								continue;
							}
							Vector vChkPremium = (Vector)res.value();
							// Element 2 of the result holds premium rows whose first entry is a
							// pay period; only rows for this temp period go to tvrprider for
							// receipt printing.
							Vector vPrem = (Vector)vChkPremium.elementAt(2);
							String[] sPrem;
							for(int i=0;i<vPrem.size();i++){
								sPrem = (String[])vPrem.elementAt(i);
								if(M.cmps(temp.get("payPeriod"),sPrem[0])==0){
									tvrprider.addElement(sPrem);
								}
							}

							Vector allrp = getAllRP(temp.get("policyNo"),tvrprider,policyType);
							
							System.out.println("----- after getAllRP ------ size : "+allrp.size());
							if(allrp.size()!= 0 ){
								String[] tstr = (String[])allrp.elementAt(0);
								// The first returned row's first entry is taken as the receipt
								// number and must already exist in rp; that lookup also positions
								// rp for the mode and premium reads below.
								if(!rp.equal(tstr[0])){
									System.out.println("not eq rp");
									temp.set("saveStatus","1");
									temp.set("saveDetail",M.stou("เพิ่มข้อมูลใบเสร็จไม่สำเร็จ"));
									temp.update();
									continue;
								}else{
									rpNo = tstr[0];
								}
							}
							// Non-individual plans take mode and premiums from the receipt record
							// instead of the temp row.
							if(!DMUtility.isDMIndPlanByPolicy(temp.get("policyNo"))){
								mode = rp.get("mode");
								premium = rp.get("premium");
								extraPrem = rp.get("extraPrem");
							}
						}
						
						System.out.println("------before Rtempdsubmit ");
						
						// Builds the submission record that drives accounting, master and receipt
						// updates; branch "801" and zeroed submit numbers are fixed for this
						// import.
						record = new Rtempdsubmit();
						record.set('0');
						record.set("reference",temp.get("policyNo"));
						record.set("payPeriod",temp.get("payPeriod"));
						record.set("sysDate",sysDate);
						record.set("payDate",payDate);
						record.set("rpNo",rpNo);
						
						record.set("typeOfPolicy",policyType);
						record.set("mode",mode);
						record.set("premium",premium);
						record.set("extraPrem",extraPrem);
						record.set("currentStatus",currentStatus);
						
						record.set("paymentType","1");

						record.set("paymentID","000000000000");
						record.set("submitNo","000000000000");
						record.set("submitLinker","000000000000");
						record.set("submitBranch","801");
						record.set("forBranch","801");
						record.set("payStatus","R");
						record.set("premiumFlag",SMFunction.getPremiumFlag(record.get("typeOfPolicy"),temp.get("effectiveDate"),record.get("payPeriod")));
						
						// currentStatus is set again after premiumFlag, so the record goes on with
						// "E".
						record.set("currentStatus","E");
						
						System.out.println("------set Rtempdsubmit ");
						
						// Accounting rows are built from the submit record and posted with acStart
						// and viaBank before master and receipts are updated.
						Record acRec = SMFunction.initAcRec(ac,record.copy(),record.get("submitNo"));
						Record acAmount = SMFunction.newAcAmount();

						acAmount = SMFunction.sumAcRec(record.copy(),acAmount);
						sm.insertAcRec(ac,acRec,acAmount,0,acStart,record.get("planCode"),record.get("submitBranch"),record.get("submitNo"),viaBank);
						
						System.out.println("------before updateMaster ");
						sm.updateMaster(record.copy(),master);
						System.out.println("end updateMaster");
						System.out.println("------before updateReceipt ");
						// For PA plans the receipt update runs only when checkReceipt finds no
						// paid receipt for the period; other plans always update.
						if(DMUtility.isDMPAPlanByPolicy(temp.get("policyNo"))){
							if(checkReceipt(temp.get("policyNo"),temp.get("payPeriod"),temp.get("modeMaster"))){
								sm.updateReceipt(record.copy(),rp,temprp,master,addr,dmmaster);
							}
						}else{
							sm.updateReceipt(record.copy(),rp,temprp,master,addr,dmmaster);
						}
						System.out.println("update receipt");
						temp.set("saveStatus","0");
						temp.set("saveDetail",temp.get("saveDetail").trim());
						temp.update();
						// A document row is added only when the temp row names a document, no row
						// exists under "1"+payDate+policyNo, and the policy number does not start
						// with "92".
						if(temp.get("doc").trim().length()>0){
							if(!doc.equal("1"+payDate+temp.get("policyNo")) && !temp.get("policyNo").startsWith("92")){
								doc.set("paymentType","1");
								doc.set("policyNo",temp.get("policyNo"));
								doc.set("payPeriod",temp.get("payPeriod"));
								doc.set("premium",premium);
								doc.set("dueDate",temp.get("dueDate"));
								doc.set("payDate",payDate);
								doc.set("document",temp.get("doc"));
								doc.set("bankCode",bankCode);
								doc.insert();
							}
						}
					}
				}else{
					temp.set("saveStatus","0");
					temp.set("saveDetail",temp.get("saveDetail").trim());
					temp.update();
				}
			}
		}
	}
	/**
	 * Scans receipts from policyNo+payPeriod while both still match. Returns false on the first
	 * one with currentStatus P; for non-individual plans only receipts whose mode equals the given
	 * mode count. Returns true if none qualifies, including when no receipt exists.
	 */
	boolean checkReceipt(String policyNo,String payPeriod,String mode) throws Exception{
		boolean ok = receipt.equalGreat(policyNo+payPeriod);
		while(ok && M.cmps(policyNo,receipt.get("policyNo"))==0 && M.cmps(payPeriod ,receipt.get("payPeriod"))==0){
			if(DMUtility.isDMIndPlanByPolicy(policyNo)){
				if(receipt.get("policyNo").equals(policyNo) && receipt.get("payPeriod").equals(payPeriod) ){
					if(receipt.get("currentStatus").equals("P")){
						return false;
					}
				}
			}else{
				if(M.cmps(mode,receipt.get("mode"))==0){
					if(receipt.get("policyNo").equals(policyNo) && receipt.get("payPeriod").equals(payPeriod)){
						if(receipt.get("currentStatus").equals("P")){
							return false;
						}
					}
				}
			}
			ok = receipt.next();
		}
		return true;
	}
	/**
	 * Calls the receipt printing service for branch "801" with the selected premium rows and the
	 * rpprintqueue file. A non-zero status is thrown as an Exception carrying the service's
	 * message, which aborts saveFile for every remaining row.
	 */
	public Vector getAllRP(String policyNo,Vector tvrprider, String policyType) throws Exception{
		System.out.println("getAllRP : "+policyNo);
		Result res;
		Object[] param = new Object[]{
			"801",		// branch
			policyType,// typeOfPolicy
			policyNo,	// policyNo
			"",
			tvrprider,	// vrprider
			"",
			"P",
			"rpprintqueue@bra801app"	// filename of rpprintqueue
		};
		res = PublicRte.getResult("blreceipt","rte.bl.receipt.RtePrintReceiptBySubmit",param);
		System.out.println("res.status= "+res.status());
		if (res.status() != 0 ){
			throw new Exception((String)res.value());
		}
		return (Vector)res.value();
	}
	/**
	 * Fills each temp row with plan, dates, mode, names and card data from master, dmmaster, name
	 * and dmcreditcard. Missing lookups get blanks or zero strings so later ops read fixed values;
	 * it always returns true.
	 */
	boolean searchData()throws Exception{
		System.out.println("searchData");
		boolean st;
		Mrecord dmcredit = CFile.opens("dmcreditcard@cunderwrite");
		Mrecord name  = CFile.opens("name@mstperson");
		for(st = temp.first();st;st = temp.next()){
			if(master.equal(temp.get("policyNo"))){
				temp.set("planCode",master.get("planCode"));
				temp.set("effectiveDate",master.get("effectiveDate"));
				temp.set("addressType",getAddressType(master.get("contactAddressID")));
				if(DMUtility.isDMIndPlanByPolicy(temp.get("policyNo"))){
					// Individual plans carry mode "0" because their periods are stepped monthly by
					// getNextPeriodInd rather than by master mode.
					temp.set("modeMaster","0");
				}else{
					temp.set("modeMaster",master.get("mode"));
				}
				if(dmmaster.equal(temp.get("policyNo"))){
					temp.set("modeDM",dmmaster.get("mode"));
					temp.set("channelCode",dmmaster.get("channelCode"));
				}else{
					temp.set("modeDM","");
					temp.set("channelCode","");
				}
				if(name.equal(master.get("nameID"))){
					temp.set("firstName",name.get("firstName"));
					temp.set("lastName",name.get("lastName"));
				}else{
					temp.set("firstName","");
					temp.set("lastName","");
				}
				if(dmcredit.equal(temp.get("policyNo"))){
					temp.set("creditNo",dmcredit.get("creditNo"));
					temp.set("expiryDate",dmcredit.get("expiryDate"));
					// Drops the first two characters of the stored request date to fit the
					// two-wide requestDate temp field.
					temp.set("requestDate",dmcredit.get("requestDate").substring(2));
				}else{
					temp.set("creditNo","0000000000000000");
					temp.set("expiryDate","0000");
					temp.set("requestDate","00");
				}
			}else{
				temp.set("planCode","");
				temp.set("effectiveDate","00000000");
				temp.set("addressType","");
				temp.set("modeMaster","");
				temp.set("modeDM","");
				temp.set("channelCode","");
				temp.set("creditNo","0000000000000000");
				temp.set("expiryDate","0000");
				temp.set("requestDate","00");
				temp.set("firstName","");
				temp.set("lastName","");
			}
			temp.update();
		}
		return true;
	}
	/**
	 * Returns "0" when the contact address's tumbon is in Bangkok or inside the parcel boundary,
	 * and "1" otherwise, including when no address is found.
	 */
	public String getAddressType(String contactID)throws Exception{
		//0-1
		String addrType = "1";
		if(addr.equal(contactID)){
			if(AddressFnc.itisBangkok(addr.get("tumbon")) || AddressFnc.itisBoundaryForParcel(addr.get("tumbon"))){
				addrType ="0";
			}else{
				addrType ="1";
			}
		}
		return addrType;
	}
	
	/**
	 * Splits a six-character period into a four-character year and a two-character period, steps
	 * the period with M.inc, and once that compares above "12" resets it to "01" and steps the
	 * year the same way.
	 */
	public String getNextPeriodInd(String payPeriod) throws Exception{
		String year = payPeriod.substring(0,4);
		String period = payPeriod.substring(4,6);

		period = M.inc(period);

		if (M.cmps(period , "12") > 0){
			period = "01";
			year = M.inc(year);
		}
		return year + period ;
	}
	
	
}
