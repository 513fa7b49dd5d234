/*
 * Approves a batch of renewal premium payments made by bill payment. result unpacks five
 * parameters and, when the pay-by code starts with '3', runs approveBillPayment. That method opens
 * the master, receipt, address and accounting files into shared fields and turns the input rows
 * into a keyed temp file; rows whose policy is in neither master are reported in vReturn. It then
 * passes each payment to updateMasterFile, which checks that the pay period follows the master's,
 * gets premium and receipt data from remote services, and posts accounting, master and receipt
 * updates through BlRteSubmitPremium. Interest rows and SMS requests follow, so the record fields
 * must be opened before any helper runs; main uses openMaster for that.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import layout.branch.Rtempdsubmit;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.MrteUsr;

import utility.address.AddressFnc;
import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class BlApproveRenewalPremium extends MrteUsr{
	/**
	 * Record handles shared by the methods below, mostly opened in approveBillPayment.
	 * getTempPayment, getAddressType and updateMasterFile read the current record that an earlier
	 * equal lookup on ordmast, indmast or addr left in place.
	 */
	Mrecord dmrec,ordmast,dmrecind,indmast,precord,temprp,
            papay,dmrpp,dmmast,rp,ac,rpind,addr,dcredit,
            ba,ba2;
	/**
	 * Bank code from the fifth parameter; "000" switches the submit payment type to "5", and
	 * getAccCode maps it to its own account row.
	 */
	String bankCode;
	/**
	 * Collects {policyNo, payPeriod, message} rows for payments that were skipped, either because
	 * the policy is missing or because the receipt lookup failed.
	 */
	Vector vReturn = new Vector();
	String userID = "";
	/**
	 * acStart is passed to insertAcRec as its start argument for every accounting row.
	 */
	int acStart = 7, acEnd = 9;
	/**
	 * acPayDate is the pay date whose accounting file is currently open in ac; the all-'0'
	 * starting value is replaced by the system date in approveBillPayment.
	 */
	String viaBank = "", acPayDate = "00000000";

	/**
	 * Delegates to CheckParam with a count of five, matching the five elements that result casts
	 * out of the array.
	 */
	public boolean paramOK(Object param)
	{
		System.out.println("-before CheckParam----------:");
		return CheckParam.checkObjectArray(param,5);
	}

	/**
	 * ob[0] is the user ID, ob[1] the pay-by code, ob[2] a Vector of String[] rows, ob[3] the run
	 * date and ob[4] the bank code. For pay-by '3' a plain Boolean is returned, otherwise a Result
	 * wrapping true with status 1; an empty pay-by string fails on charAt(0).
	 */
	public Object result(Object obj)
	throws Exception
	{
                System.out.println("Direct "+DateInfo.sysTime(6));
		Result rslt = null;
		Object[] ob = (Object[])obj;
		userID = (String)ob[0];

		String payBy = (String)ob[1];
		Vector vData = (Vector)ob[2];
		String date = (String)ob[3];
		bankCode = (String)ob[4];
		viaBank = DMUtility.getViaBank(bankCode,"");
		System.out.println("viaBank : "+viaBank);
		// The run date becomes the first accounting date, so approveBillPayment opens the
		// accounting file for that date's period.
		acPayDate = date;

		System.out.println("payBy : "+payBy+" bankCode : "+bankCode);
		if(payBy.charAt(0) == '3'){

			return new Boolean(approveBillPayment(vData,date));
		}
		rslt = new Result(new Boolean(true),1);
		return rslt;
	}


	/**
	 * Opens every file the helpers use before building the temp file, because getTempPayment and
	 * updateMasterFile read these fields directly. An exception from any payment ends the whole
	 * batch before interest rows or SMS requests are made.
	 */
	boolean approveBillPayment(Vector data,String date)throws Exception{
            System.out.println("-------date "+date);
            temprp = CFile.opens("temprppayment@dmapp");
            dmrpp = CFile.opens("dmrppayment@cunderwrite");
            papay = CFile.opens("papayment@cunderwrite");
            dmmast = CFile.opens("dmmaster@cunderwrite");
            ordmast = CFile.opens("ordmast@mstpolicy");
            indmast = CFile.opens("indmast@mstpolicy");
            rp = CFile.opens("orctrl@receipt");
            rpind = CFile.opens("irctrl@receipt");
            addr = CFile.opens("address@mstperson");
            ba = CFile.opens("braauthorizedtrans@bra801app");
            ba2 = CFile.opens("braauthorizedtrans2@bra801app");

            // An unset date, all '0' as initialized, falls back to the system date before the
            // period is derived for the accounting file name "dmac"+period+"@cunderwrite".
            if(M.itis(acPayDate,'0'))
                acPayDate = DateInfo.sysDate();
            String accDate = DateInfo.getDefaultPeriod(acPayDate);
            ac = CFile.opens("dmac"+accDate+"@cunderwrite");

            System.out.println("---------before getTempPayment---------");
            // Needs ordmast, indmast and addr opened above; rows rejected there never reach the
            // loop.
            TempFile payFile = getTempPayment(data,date);

            System.out.println("========= Temp payFile ============"+payFile.fileSize());
		Vector vPSMS = new Vector();
		boolean st = payFile.first();
		// Records come back in key order (policyNo, payPeriod), not input order. A payment that
		// updateMasterFile skips with an early return is still added to the SMS list.
		while(st){
			System.out.println("-------payFile--------"+payFile.get("policyNo")+"  "+payFile.get("payPeriod"));

                        updateMasterFile(payFile.tempRecord());

			System.out.println("updateMasterFile Check");
			String[] str = {payFile.get("policyNo"),payFile.get("payPeriod"),
                                        payFile.get("payDate"),payFile.get("amount")};
			// Each SMS entry is {policyNo, payPeriod, payDate, amount} in that order.
			vPSMS.add(str);

			st = payFile.next();
		}

                // updateRPInterest rewinds payFile and uses only its first record, so interest
                // rows are written for that payment's policy and pay date alone.
                updateRPInterest(dmmast,payFile);
                prepareToSendSMS(vPSMS);
		return true;
	}

        /**
         * Rewinds pay to its first record, positions mas on that policy and stops if the policy is
         * not found or the file is empty. It then scans dmbillinterest forward from the key
         * "2"+policyNo+payDate while paymentType stays '2' and policy and pay date still match.
         * For each bill-interest row it inserts one dmrpinterest row of type "I" with an empty
         * rpNo and printFlag "0".
         */
        public void updateRPInterest(Mrecord mas,TempFile pay)
		throws Exception{

            System.out.println("======== updateRPInterest Online ========");
            System.out.println("pay Size : "+pay.fileSize());
            Mrecord rpi = CFile.opens("dmrpinterest@cunderwrite");

            Mrecord bli = CFile.opens("dmbillinterest@cunderwrite");

            pay.first();

            if(!mas.equal(pay.get("policyNo")))
                return;

            if(pay.fileSize() <= 0)
                return;

            System.out.println("payDate : "+pay.get("payDate"));

            // Key example: policy "90062922" gives "290062922" followed by the eight-digit pay
            // date, so the scan starts at the first type-2 row for that policy and date.
            boolean w = bli.equalGreat("2"+pay.get("policyNo")+pay.get("payDate"));
            while(w && bli.get("paymentType").charAt(0) == '2'
                  && bli.get("policyNo").equals(pay.get("policyNo"))
                  && bli.get("payDate").equals(pay.get("payDate"))){
			String[] acc = getAccCode(bli.get("bankCode"));

                        rpi.set("policyNo",bli.get("policyNo"));
			rpi.set("payDate",bli.get("payDate"));
                        rpi.set("type","I");
			rpi.set("planCode",mas.get("planCode"));
			rpi.set("fromDate",bli.get("fromDate"));
			rpi.set("toDate",bli.get("toDate"));
			// The interest is set to length 7 to fit the rpinterest field.
			rpi.set("premiumInt",M.setlen(bli.get("interest"),7));
                        rpi.set("rpNo","");
                        rpi.set("printFlag","0");
			rpi.set("accode",acc[1]);
			rpi.set("bankName",acc[0]);
                        rpi.set("reserve","");
			// A failed insert is only left unlogged; the scan goes on to the next bill-interest
			// row.
			if(rpi.insert())
				System.out.println("======== updateRPInterest Online OK!!! ======== "
                                                   +bli.get("policyNo")+" from "+bli.get("fromDate"));

                        w = bli.next();
            }
        }

        /**
         * Maps a three-digit bank code to {bank name, account code} taken from fixed rows of
         * DMUtility.accode. "000" pairs a literal name with row 2's code, and any unlisted code
         * uses row 7, so accode needs at least eight rows. Example: "025" returns row 4's name and
         * code.
         */
        public String[] getAccCode(String bankCode) throws Exception{
            String[][] accCode = DMUtility.accode;
            String[] rtnAcc;
            if("000".equals(bankCode))
                rtnAcc = new String[]{"Counter Service",accCode[2][1]};
            else if("002".equals(bankCode))
                rtnAcc = new String[]{accCode[1][0],accCode[1][1]};
            else if("004".equals(bankCode))
                rtnAcc = new String[]{accCode[5][0],accCode[5][1]};
            else if("006".equals(bankCode))
                rtnAcc = new String[]{accCode[3][0],accCode[3][1]};
            else if("011".equals(bankCode))
                rtnAcc = new String[]{accCode[0][0],accCode[0][1]};
            else if("014".equals(bankCode))
                rtnAcc = new String[]{accCode[6][0],accCode[6][1]};
            else if("025".equals(bankCode))
                rtnAcc = new String[]{accCode[4][0],accCode[4][1]};
            else
                rtnAcc = new String[]{accCode[7][0],accCode[7][1]};
            return rtnAcc;
        }

        /**
         * Sends the same payment list to PrepareToSendSMS twice: first with "B" and "P", then with
         * "BR" and "S". A nonzero status throws the service's message, and a failure on the first
         * call prevents the second.
         */
        void prepareToSendSMS(Vector vPSMS)
		throws Exception{
		Result res = PublicRte.getResult("blcunderwrite",
			"rte.bl.underwrite.directmarketing.PrepareToSendSMS",
			new Object[] {"B", "2", vPSMS, "P"});
		if(res.status() != 0)
			throw new Exception((String)res.value());
                // branch
                res = PublicRte.getResult("blcunderwrite",
			"rte.bl.underwrite.directmarketing.PrepareToSendSMS",
			new Object[] {"BR", "2", vPSMS, "S"});
		if(res.status() != 0)
			throw new Exception((String)res.value());
                System.out.println("After Send SMS ");
        }

	/**
	 * Input row layout: arr[0] policyNo, arr[1] payPeriod, arr[2] amount, arr[3] payDate; any
	 * later elements are ignored. The field widths follow fieldName position by position, for
	 * example policyNo 8 and amount 9.
	 */
	TempFile getTempPayment(Vector data,String date)throws Exception{
		String[] fieldName = {"addressType","policyNo","payPeriod",
					"amount","effectiveDate","mode","creditNo","payDate"};
		int[] lnField = { 1,8,6,9,8,1,20,8};
		String[] key = {"policyNo","payPeriod"};
		TempFile temp = new TempFile(fieldName,lnField);
		// A single key on policyNo plus payPeriod sets the order in which approveBillPayment walks
		// the payments.
		temp.setNoOfKey(1);
		temp.setKey(0,key);
                System.out.println("-------Data "+data.size());
		for(int i = 0; i < data.size();i++){
			String[] arr = (String[])data.elementAt(i);
			// policyNo is stored first because the lookups below read it back through temp.get.
			temp.set("policyNo",arr[0]);
                        System.out.println("-------temp policyNo ---- "+temp.get("policyNo")+"  "+arr[0]);

			// A policy missing from both masters is reported in vReturn and left out of the temp
			// file, so it gets no accounting, receipt or SMS.
			if(!ordmast.equal(arr[0]) && !indmast.equal(arr[0])){
                                System.out.println("not equal master");
				vReturn.addElement(new String[]{arr[0],arr[1],
					M.stou("ไม่พบข้อมูลกรมธรรม์ในแฟ้มข้อมูลหลัก")});
			}else{

                                System.out.println("addressType");
				// getAddressType ignores its argument and reads the contact address of whatever
				// record ordmast currently holds.
				temp.set("addressType",getAddressType(temp.get("policyNo")));
                                System.out.println("addressType OK!!!");
				temp.set("payPeriod",arr[1]);
				temp.set("amount",arr[2]);
                                // The ordinary master wins when a policy is in both; individual
                                // policies take mode "0" because indmast supplies no mode here.
                                if(ordmast.equal(temp.get("policyNo"))){
                                    temp.set("effectiveDate",ordmast.get("effectiveDate"));
                                    temp.set("mode",ordmast.get("mode"));
                                }else if(indmast.equal(temp.get("policyNo"))){
                                    temp.set("effectiveDate",indmast.get("effectiveDate"));
                                    temp.set("mode","0");
                                }
				temp.set("creditNo","");
				temp.set("payDate",arr[3]);
				temp.add();
			}
		}
		return temp;
	}

	/**
	 * Returns "1" by default and also when the contact address is not in the address file; "0"
	 * only for a found address whose tumbon is in Bangkok or the parcel boundary area.
	 */
	public String getAddressType(String policyNo){
		String addrType = "1";
                // "0" when the contact address lies in Bangkok or the parcel boundary area
                if(addr.equal(ordmast.get("contactAddressID"))){
                    if(AddressFnc.itisBangkok(addr.get("tumbon"))
                       || AddressFnc.itisBoundaryForParcel(addr.get("tumbon")))
                        addrType = "0";
                }

		return addrType;
	}

        /**
         * Switches the accounting file when this payment's pay date differs from acPayDate: it
         * closes ac and reopens it for the new date's period. Consecutive payments with the same
         * pay date therefore share one open file, and later methods always see ac matching
         * acPayDate.
         */
        public void updateMasterFile(Record payFile) throws Exception{
            String accDate = DateInfo.getDefaultPeriod(acPayDate);
            if(payFile.get("payDate").compareTo(acPayDate) != 0){
                ac.close();
                acPayDate = payFile.get("payDate");
                accDate = DateInfo.getDefaultPeriod(acPayDate);
                ac = CFile.opens("dmac"+accDate+"@cunderwrite");
            }
            System.out.println("PP updateMasterFile : "+payFile.get("policyNo"));
                // Default receipt number is policyNo+payPeriod; it is replaced by the printed
                // receipt number when getAllRP returns rows.
                String rpNo = payFile.get("policyNo")+payFile.get("payPeriod");
                String mode = payFile.get("mode");
                String premium = payFile.get("amount");
                String extraPrem = "0";
                String currentStatus = "P";
                String effDate = "";
                // second digit '2' of the policy number marks an individual policy
                String typeOfPolicy = payFile.get("policyNo").charAt(1) == '2' ? "I":"O";
                String mgrace = "P";

                System.out.println("TTT---update master----"+ordmast.get("payPeriod")+"   "
                                    +payFile.get("payPeriod"));
                // The payment must be exactly the next period after the master's:
                // Insure.nextPayPeriod with the policy mode for ordinary plans, a one-month step
                // for DM individual plans. Any mismatch throws and aborts the batch. Example:
                // indmast payPeriod "255712" expects "255801".
                if(!DMUtility.isDMIndPlanByPolicy(payFile.get("policyNo"))){
                    ordmast.equal(payFile.get("policyNo"));
                    effDate = ordmast.get("effectiveDate");
                    System.out.println("------updateMaster "+Insure.nextPayPeriod(ordmast.get("payPeriod"),ordmast.get("mode"))+" "+payFile.get("payPeriod"));
                    if(M.cmps(Insure.nextPayPeriod(ordmast.get("payPeriod"),ordmast.get("mode")),
                                         payFile.get("payPeriod")) != 0){
                        System.out.println("-----999 ");
                        throw new Exception(M.stou("งวดชำระไม่สัมพันธ์กับข้อมูลหลัก")+payFile.get("policyNo")
                                            +" "+payFile.get("payPeriod"));
                    }

                }else{
                    indmast.equal(payFile.get("policyNo"));
                    effDate = indmast.get("effectiveDate");
                    System.out.println("----- indmast "+indmast.get("payPeriod")+" "+payFile.get("payPeriod"));
                    if(M.cmps(getNextPeriodInd(indmast.get("payPeriod")),
                                         payFile.get("payPeriod")) != 0)
                    {
                        throw new Exception(M.stou("งวดชำระไม่สัมพันธ์กับข้อมูลหลัก")+payFile.get("policyNo")
                                            +" "+payFile.get("payPeriod"));
                    }
                }

                // For non-PA plans, CheckPayPremium returns a Vector whose element 1 holds period
                // rows and element 2 holds premium rows. The premium rows for this pay period are
                // sent to getAllRP to print receipts, and the first returned receipt number must
                // exist in orctrl or irctrl. Otherwise the payment goes to vReturn and returns
                // before any accounting or master update.
                if(!DMUtility.isDMPAPlanByPolicy(payFile.get("policyNo"))){
                    Vector tvrprider = new Vector();
                    String policyType = DMUtility.getPolicyTypeByPolicy(payFile.get("policyNo"));
                    Result res = PublicRte.getResult("blservice",
                                    "rte.bl.service.renew.CheckPayPremium",
                                    new String[]{policyType,payFile.get("policyNo"),payFile.get("payDate"),
                                                  "N","P"});
                    if(res.status() != 0){
                        throw new Exception((String)res.value());
                    }
                    Vector vChkPremium = (Vector)res.value();

                    Vector vPrem = (Vector)vChkPremium.elementAt(2);
                    Vector e1 = (Vector) vChkPremium.elementAt(1);
                    Vector vMainRec = new Vector();

                    for(int i = 0; i < vPrem.size(); i++){
                                String [] sPrem = (String[])vPrem.elementAt(i);
                                if(M.cmps(payFile.get("payPeriod"),sPrem[0])==0){
                                    tvrprider.addElement(sPrem);
                                }
                    }
                    Vector allrp = getAllRP(payFile.get("policyNo"),tvrprider);
                    System.out.println("----- after getAllRP ------");
                    if(allrp.size() != 0){
                        String[] tstr = (String[])allrp.elementAt(0);
                        System.out.println("###########################################"+tstr[0]+"###############"+tstr[1]);
                        if(payFile.get("policyNo").charAt(1) != '2'){
                            if(!rp.equal(tstr[0]))
                            {
                                vReturn.addElement(new String[]{payFile.get("policyNo"), payFile.get("payPeriod"),
                                                 M.stou("เพิ่มข้อมูลใบเสร็จไม่สำเร็จ")});

                                return;
                            }
                        }else{
                            if(!rpind.equal(tstr[0]))
                            {
                                vReturn.addElement(new String[]{payFile.get("policyNo"), payFile.get("payPeriod"),
                                                 M.stou("เพิ่มข้อมูลใบเสร็จไม่สำเร็จ")});

                                return;
                            }
                        }
                        rpNo = tstr[0];
                    }

                    // For policies whose second digit is '0', mode and premiums come from the
                    // receipt record that rp was positioned on above, instead of from the payment.
                    if(payFile.get("policyNo").charAt(1) == '0'){
                        mode = rp.get("mode");
                        premium = rp.get("premium");
                        extraPrem = rp.get("extraPrem");
                    }

                        // mgrace takes e11[5] from the last period row whose e11[1] equals the
                        // trimmed pay period; it stays "P" when none matches or for PA plans.
                        for(int i = 0; i < e1.size(); i++)
                        {
                                String[] e11 = (String[]) e1.elementAt(i);
                                if(payFile.get("payPeriod").trim().compareTo(e11[1]) == 0)
                                {
                                    mgrace = e11[5];
                                }
                        }
                }

                System.out.println("------before Rtempdsubmit ---- rpNo:"+rpNo+" mode "+mode);
                // Builds the submit record: it is filled with '0' first, then given fixed branch
                // 801 and zero submit IDs. paymentType is "3", or "5" for bank code "000".
                // premiumFlag is computed from policy type, effective date and pay period before
                // currentStatus is overwritten to its final "E".
                Record dstemp = new Rtempdsubmit();
                dstemp.set('0');
                dstemp.set("planCode",DMUtility.getMasterByPolicy(payFile.get("policyNo")).get("planCode"));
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
                dstemp.set("paymentType","3");
                if(bankCode.compareTo("000") == 0)
                    dstemp.set("paymentType","5");
                dstemp.set("paymentID","000000000000");
                dstemp.set("submitNo","000000000000");
                dstemp.set("submitLinker","000000000000");
                dstemp.set("submitBranch","801");
                dstemp.set("forBranch","801");
                dstemp.set("mgrace",mgrace);
                dstemp.set("payStatus","R");
                dstemp.set("premiumFlag",SMFunction.getPremiumFlag(dstemp.get("typeOfPolicy"),
                                                                 effDate,dstemp.get("payPeriod")));
                dstemp.set("currentStatus","E");

                System.out.println("------after Rtempdsubmit 2");
                // Accounting rows go into the ac file opened for this payment's date. Each
                // SMFunction and BlRteSubmitPremium call receives its own copy of dstemp, so
                // changes inside one call do not reach the next.
                Record acRec = SMFunction.initAcRec(ac,dstemp.copy(),dstemp.get("submitNo"));
                Record acAmount = SMFunction.newAcAmount();
                BlRteSubmitPremium sm = new BlRteSubmitPremium();
                acAmount = SMFunction.sumAcRec(dstemp.copy(),acAmount);
                sm.insertAcRec(ac,acRec,acAmount,0,acStart,
                                                   dstemp.get("planCode"),
                                                   dstemp.get("submitBranch"),
                                                   dstemp.get("submitNo"),viaBank);

                System.out.println("------before updateMaster ");
                // Second digit '2' updates the individual master, any other digit the ordinary
                // master, matching the typeOfPolicy derived above.
                if(payFile.get("policyNo").charAt(1) != '2'){
                    sm.updateMaster(dstemp.copy(),ordmast);
                }else{
                    sm.updateMaster(dstemp.copy(),indmast);
                }


                System.out.println("------before updateReceipt ");
                // Policies beginning "91" update the ordinary receipt only when checkReceipt finds
                // no paid receipt for the period; checkReceipt runs twice because the log line
                // calls it too. Other policies choose the ordinary or individual receipt and
                // master by plan type.
                if(payFile.get("policyNo").substring(0,2).equals("91")){
                    System.out.println("-----policyNo"+payFile.get("policyNo")
                                                   +"  ------payPeriod"+payFile.get("payPeriod"));
                    System.out.println(
                            "-----checkReceipt -------"+checkReceipt(payFile.get("policyNo"),payFile.get("payPeriod")));
                    if(checkReceipt(payFile.get("policyNo"),payFile.get("payPeriod")))
                        sm.updateReceipt(dstemp.copy(), rp, temprp, ordmast, addr, dmmast);
                }
                else{
                    if(!DMUtility.isDMIndPlanByPolicy(payFile.get("policyNo")))
                        sm.updateReceipt(dstemp.copy(), rp, temprp, ordmast, addr, dmmast);
                    else
                        sm.updateReceipt(dstemp.copy(), rpind, temprp, indmast, addr, dmmast);
                }
                System.out.println("------after updateMaster ");


        }

        /**
         * Asks RtePrintReceiptBySubmit to print receipts for branch "801". Policy type is "I" for
         * second digit '2', else "O", and the call also carries the user ID from result, the
         * premium rows and the print queue file. A nonzero status throws the service's message.
         * The returned Vector holds String[] rows whose first element updateMasterFile uses as the
         * receipt number.
         */
        public Vector getAllRP(String policyNo,Vector tvrprider) throws Exception{
        Result res;
        String userName = "";
            System.out.println("before............................................RtePrintReceiptBySubmit");
            System.out.println("-------TTTT---------");
            String policyType = "O";
            if(policyNo.charAt(1) == '2')
                policyType = "I";
            res = PublicRte.getResult("blreceipt",
                            "rte.bl.receipt.RtePrintReceiptBySubmit",
                            new Object[]{"801",policyType,
                                    policyNo,userID,
                                    tvrprider,
                    userName,
                    "P",
                    "rpprintqueue@bra801app"});
            System.out.println("after............................................RtePrintReceiptBySubmit------"+22299887);
            System.out.println("--res.status= "+res.status());

            if(res.status() != 0){
                System.out.println("--before return  "+(String)res.value());
                throw new Exception((String)res.value());
            }
            System.out.println("--before return  "+(Vector)res.value());
            return (Vector)res.value();
            }


    // false when a paid receipt ("P") already exists for the policy and pay period
    boolean checkReceipt(String policyNo,String payPeriod)throws Exception{
            Mrecord receipt = null;
            Mrecord mord = CFile.opens("ordmast@mstpolicy");
            if(policyNo.charAt(1) == '2')
                    receipt = CFile.opens("irctrl@receipt");
            else
                    receipt = CFile.opens("orctrl@receipt");

            // Scans with key index 1 from policyNo+payPeriod while both still match. An individual
            // receipt with status "P" is enough to return false; an ordinary one must also have
            // the same trimmed mode as the ordmast record, and an ordinary policy missing from
            // ordmast never returns false.
            receipt.start(1);
            boolean ok = receipt.equalGreat(policyNo+payPeriod);
            while(ok && M.cmps(policyNo,receipt.get("policyNo")) == 0
                     && M.cmps(payPeriod,receipt.get("payPeriod")) == 0){
                if(policyNo.charAt(1) == '2'){
                    if(receipt.get("policyNo").equals(policyNo)
                            && receipt.get("payPeriod").equals(payPeriod)
                            && receipt.get("currentStatus").equals("P"))
                            return false;
                    }else{
                        if(mord.equal(policyNo)){
                            System.out.println("BlApprove "+mord.get("mode")+"  :  "+receipt.get("mode"));
                            if(M.cmps(mord.get("mode").trim(),receipt.get("mode").trim()) == 0
                                && receipt.get("policyNo").equals(policyNo)
                                && receipt.get("payPeriod").equals(payPeriod)
                                && receipt.get("currentStatus").equals("P")){

                                    return false;
                                }
                        }
                    }
                    ok = receipt.next();
            }
            return true;
    }

    /**
     * Builds a due date for the month after payPeriod: yyyy, mm, then a day taken from characters
     * 2–4 of the credit-card requestDate, or "01" when the policy has no card record. When M.inc
     * moves "12" to "13", the month rolls to "01" and the year is incremented.
     */
    public String getDueInd(String payPeriod,String policyNo)throws Exception{
        dcredit = CFile.opens("dmcreditcard@cunderwrite");
        String day = "01";
        String year = payPeriod.substring(0,4);
        String period = payPeriod.substring(4,6);
        period = M.inc(period);
        if(M.cmps(period,"12") > 0){
            period = "01";
            year = M.inc(year);
        }

        if(dcredit.equal(policyNo)){
            day = dcredit.get("requestDate").substring(2,4);
        }

        return year+period+day;
    }

    /**
     * Same month step without a day; updateMasterFile uses it to check individual pay periods, for
     * example "255712" to "255801".
     */
    public String getNextPeriodInd(String payPeriod){
        String year = payPeriod.substring(0,4);
        String period = payPeriod.substring(4,6);
        period = M.inc(period);
        if(M.cmps(period,"12") > 0){
            period = "01";
            year = M.inc(year);
        }
        return year+period;
    }

	/**
	 * Opens just the files getTempPayment and getAddressType read, so they can run without
	 * approveBillPayment.
	 */
	void openMaster()throws Exception{

            ordmast = CFile.opens("ordmast@mstpolicy");
            indmast = CFile.opens("indmast@mstpolicy");
            addr = CFile.opens("address@mstperson");
	}


	/**
	 * Runs getTempPayment on one fixed row and then writes its interest rows; no master, receipt
	 * or accounting update is made, and any exception is only printed.
	 */
	public static void main(String[] args){
		try{
                    Mrecord mss = CFile.opens("dmmaster@cunderwrite");
                    Vector vdata = new Vector();
                    vdata.add(new String[]{"90062922","0207","2250","25571029","0","P","2250","25571029"});
                    BlApproveRenewalPremium bl = new BlApproveRenewalPremium();
                    bl.openMaster();
                    TempFile pay = bl.getTempPayment(vdata,"25580624");
                    bl.updateRPInterest(mss,pay);
		}catch(Exception e){
                    System.out.println("Error : "+e.getMessage());
		}
	}
}
