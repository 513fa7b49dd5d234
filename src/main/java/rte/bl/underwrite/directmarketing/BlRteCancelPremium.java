/*
 * Reverses the latest premium payment on a direct-marketing policy and winds the related records
 * back to their state before that payment. The entry point, result, looks up the policy master by
 * the first letter of the policy type (I, O or W). It then finds the receipt in the current
 * control table or, failing that, in the current year's table. It restores that receipt, marks the
 * matching pay record and bill detail rows with status "C", and rolls the master back to the
 * previous paid period. Finally it writes a history entry and submits a service cancellation for
 * each policy collected. The fields temprp, unwCenter, polData and billData are created only
 * inside result, so every helper here must run after result has set them.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanType;

import java.util.Vector;

import layout.bean.cunderwrite.DmbillpaymentdetailBean;
import layout.bean.cunderwrite.DmbillpaymentdetailRecord;
import layout.bean.cunderwrite.PayrecordYYYYMMDDBean;
import layout.bean.cunderwrite.PayrecordYYYYMMDDRecord;
import layout.bean.mstpolicy.HisloanTTTTTTBean;
import layout.bean.mstpolicy.HisloanTTTTTTRecord;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.IndmastRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;
import layout.bean.mstpolicy.WhlmastBean;
import layout.bean.mstpolicy.WhlmastRecord;
import layout.bean.receipt.IrctrlBean;
import layout.bean.receipt.IrctrlRecord;
import layout.bean.receipt.IrctrlYYYYBean;
import layout.bean.receipt.IrctrlYYYYRecord;
import layout.bean.receipt.OrctrlBean;
import layout.bean.receipt.OrctrlRecord;
import layout.bean.receipt.OrctrlYYYYBean;
import layout.bean.receipt.OrctrlYYYYRecord;
import layout.bean.receipt.WrctrlBean;
import layout.bean.receipt.WrctrlRecord;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmrpinterestCunderwrite;

import utility.cfile.CFile;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.AppException;
import utility.support.BranchMsg;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.DMUtility;

/**
 * Runs as a remote user service through MrteUsr. Each helper reads the shared data-access fields,
 * so calling a helper on an instance whose result has not run would fail on a null field.
 */
public class BlRteCancelPremium extends MrteUsr
{
    final int searchCancelPremium = 1;
    final int cancelSubmit = 2;
    /**
     * Temporary receipt-payment file, opened in result. recoverReceipt deletes the cancelled
     * receipt's entry from it.
     */
    Mrecord temprp;
    CunderwriteCenter unwCenter;
    PolicyData polData;
    BillingCollectionData billData;

    /**
     * Accepts only what CheckParam.checkObjectArray(param, 3) approves. result casts the three
     * elements as policy number, remark Vector and user name.
     */
    public boolean paramOK(Object param)
    {
        System.out.println("-before CheckParam----------:");
        return CheckParam.checkObjectArray(param, 3);
    }

    @Override
    public Object result(Object param) throws Exception
    {
        Object[] spara = (Object[]) param;
        String policyNo = (String) spara[0];
        Vector vRemark = (Vector) spara[1];
        String userName = (String) spara[2];
        @SuppressWarnings("rawtypes")
		Vector vPolicy = new Vector();
        // The first character of this type chooses every I/O/W branch below. Industrial policies
        // ('I') use six-digit pay periods and the others four, as the zero defaults in
        // getLastPayPeriod show.
        String policyType = DMUtility.getPolicyTypeByPolicy(policyNo);
        // The current year, passed when the receipt is only found in the year-suffixed control
        // table.
        String yyyy = DateInfo.sysDate().substring(0, 4);
        
        polData = new PolicyData();
        unwCenter = new CunderwriteCenter();
        
        billData = new BillingCollectionData();
        SelectDmrpinterestCunderwrite selDmint = new SelectDmrpinterestCunderwrite();
        temprp = CFile.opens("temprppayment@dmapp");
        
        // getMaster returns null for a type letter other than I, O or W, or when no master exists.
        // Both cases end in the AppException of the outer else.
        Record ms  = getMaster(policyType, policyNo);
        if (ms != null)
        {
           String payDate = ms.get("payDate");
           // The period is padded to six characters so the bill-detail lookup below uses one width
           // for four-digit and six-digit periods alike.
           String payPeriod = TextUtility.fillString(ms.get("payPeriod"), 6, false);
            // Only the first interest row found for this policy and pay date is deleted. No row
            // means nothing is removed.
            XTempList xdmint = selDmint.selectByPolicyNo(ms.get("policyNo"), payDate);
            if (xdmint.first())
            {
                unwCenter.deleteDmrpinterest(user, xdmint.get("policyNo"), xdmint.get("payDate"), xdmint.get("type"));
            }
            // The master's rpNo locates the paid receipt. The "0000" year sent to recoverReceipt
            // makes getReceiptRecord and updateReceipt take their M.itis(yyyy, '0') branch, the
            // current control tables.
            XTempList xrp = getReceipt(policyType, ms.get("rpNo"));
            if (xrp.first())
            {
                recoverReceipt(xrp, ms, ms.get("rpNo"), ms.get("policyNo"), "N", policyType, "0000");
            }
            else
            {
                // Fallback to the table for the current year. A receipt found in neither table
                // stops the cancellation with an AppException before any master change.
                XTempList xrpy = getReceiptYYYY(policyType, ms.get("rpNo"));
                if (xrpy.first())
                    recoverReceipt(xrpy, ms, ms.get("rpNo"), ms.get("policyNo"), "N", policyType, yyyy);
                else
                    throw new AppException("BlRteCancelPremium:" + M.stou("ไม่สามารถยกเลิกการชำระเบี้ยข้ามปีได้"));
            }
            // Industrial masters get rpMode "0", because getLastPayPeriod skips the mode
            // conversion for 'I' anyway.
            if (policyType.charAt(0) == 'I')
                recoverMaster(xrp.get("policyNo"), policyType, "0", xrp.get("payPeriod"));
            else
                recoverMaster(xrp.get("policyNo"), policyType, xrp.get("mode"), xrp.get("payPeriod"));
            // For PA plans, characters 2-3 of the receipt period are checked. For a period such as
            // "2401", substring(2,4) gives "01", and the policy's row in the renewal file is
            // removed.
            if (DMUtility.isDMPAPlanByPolicy(xrp.get("policyNo")))
            {
                if (xrp.get("payPeriod").substring(2, 4).compareTo("01") == 0)
                {
                    // The renewal file name carries the year taken from the first four characters
                    // of the master's payDate, giving "dmrenewpa" + yyyy + "@cunderwrite".
                    Mrecord renew = CFile.opens("dmrenewpa"+payDate.substring(0, 4)+"@cunderwrite");
                    // The row is deleted only when equal finds the policy number. The file is
                    // closed in either case.
                    if (renew.equal(ms.get("policyNo")))
                        	renew.delete();
                    renew.close();
                }
            }
            
            System.out.println("key bill : "+ms.get("policyNo")+payPeriod+payDate);
            // The old bean is taken before status is set to "C" and the new bean after it.
            // updateDmbillpaymentdetail receives before and after images of the same row, the same
            // pattern used for masters, receipts and pay records.
            Record dmbill = unwCenter.getDmbillpaymentdetailRecordByPolicyNo(user, ms.get("policyNo"), payPeriod, payDate);
            if (dmbill != null)
            {
            	System.out.println("equal detail");
            	DmbillpaymentdetailBean obean = DmbillpaymentdetailRecord.getDmbillpaymentdetailBean(dmbill) ;
            	dmbill.set("status", "C");
            	DmbillpaymentdetailBean nbean = DmbillpaymentdetailRecord.getDmbillpaymentdetailBean(dmbill) ;
            	//update file dmbillpaymentdetail
            	unwCenter.updateDmbillpaymentdetail(user, obean, nbean);
            }
            // Queues a 17-character entry made of policy number (8), type letter (1) and pay date
            // (8). deleteService cuts it apart at those same offsets.
            addVpolicy(vPolicy, ms.get("policyNo").trim(), policyType, payDate);
            SaveChangePayment history = new SaveChangePayment();
            // Records the cancellation with the caller's remarks and activity code "5". The user
            // name fills both user arguments.
            history.insertDMHistory(vRemark, policyNo, userName, userName, "5");
			
            // Service cancellation runs last, after the receipt, master and bill records have been
            // changed.
            deleteService(vPolicy);
        }
        
        else
           throw new AppException("BlRteCancelPremium:" + M.stou("ไม่สามารถยกเลิกการชำระเบี้ยได้:ไม่พบกรมธรรม์ที่ระบุ"));
        // Nothing is returned. Failures reach the caller only as exceptions.
        return null;
    }

    /**
     * Dispatches on the type's first letter to the matching master table. Any other letter leaves
     * master null.
     */
    public Record getMaster(String typeOfPolicy, String policyNo)
                                                      throws Exception
    {
        Record master = null;
        if (typeOfPolicy.charAt(0) == 'I')
        {
            master = polData.getIndmastRecordByPolicyNo(user, policyNo);
        }
        else if (typeOfPolicy.charAt(0) == 'O')
        {
            master = polData.getOrdmastRecordByPolicyNo(user, policyNo);
        }
        else if (typeOfPolicy.charAt(0) == 'W')
        {
            master = polData.getWhlmastRecordByPolicyNo(user, policyNo);
        }
        return master;
    }

    /**
     * Converts the unchanged record (oms) and the edited record (ms) into beans, so the data layer
     * gets before and after images. Any exception is caught and turned into false, and callers
     * convert that into an AppException.
     */
    public boolean updateMaster(String typeOfPolicy, Record oms, Record ms)
    {
        boolean updateOK = false;
        try
        {
            if (typeOfPolicy.charAt(0) == 'I')
            {
                IndmastBean obean = IndmastRecord.getIndmastBean(oms);
                IndmastBean nbean = IndmastRecord.getIndmastBean(ms);
                polData.updateIndmast(user, obean, nbean);
            }
            else if (typeOfPolicy.charAt(0) == 'O')
            {
                OrdmastBean obean = OrdmastRecord.getOrdmastBean(oms);
                OrdmastBean nbean = OrdmastRecord.getOrdmastBean(ms);
                polData.updateOrdmast(user, obean, nbean);
            }
            else if (typeOfPolicy.charAt(0) == 'W')
            {
                WhlmastBean obean = WhlmastRecord.getWhlmastBean(oms);
                WhlmastBean nbean = WhlmastRecord.getWhlmastBean(ms);
                polData.updateWhlmast(user, obean, nbean);
            }
            updateOK = true;
        }
        catch (Exception e)
        {
            updateOK = false;
        }
        return updateOK;
    }

    /**
     * Reads the current receipt control table for the policy type. It returns null for a letter
     * other than I, O or W.
     */
    public XTempList getReceipt(String typeOfPolicy, String rpNo)
                                                         throws Exception
    {
        XTempList receipt = null;
        if (typeOfPolicy.charAt(0) == 'I')
        {
            receipt = billData.selectIrctrlByRpNo(rpNo);
        }
        else if (typeOfPolicy.charAt(0) == 'O')
        {
            receipt = billData.selectOrctrlByRpNo(rpNo);
        }
        else if (typeOfPolicy.charAt(0) == 'W')
        {
            receipt = billData.selectWrctrlByRpNo(rpNo);
        }
        return receipt;
    }
    
    public XTempList getReceiptYYYY(String typeOfPolicy, String rpNo)
    throws Exception
    {
        XTempList receipt = null;
        String yyyy = DateInfo.sysDate().substring(0, 4);
        if (typeOfPolicy.charAt(0) == 'I')
        {
            receipt = billData.selectIrctrlYYYYByRpNo(yyyy,rpNo);
        }
        else if (typeOfPolicy.charAt(0) == 'O')
        {
            receipt = billData.selectOrctrlYYYYByRpNo(yyyy,rpNo);
        }
        return receipt;
    }

    public void deleteReceipt(String policyType, String policyNo, String payPeriod, String rpNo, String yyyy)
    {
        throw new Error("Unresolved compilation problems: \n\tThe method deleteIrctrlYYYY(UserInfo, String, String) in the type BillingCollectionData is not applicable for the arguments (UserInfo, String, String, String, String)\n\tThe method deleteOrctrlYYYY(UserInfo, String, String) in the type BillingCollectionData is not applicable for the arguments (UserInfo, String, String, String, String)\n");
    }

    /**
     * Copies the list's current row into a fresh typed record. The layout is chosen by the year
     * marker ("0000" for the current tables, otherwise the year tables) and by the type letter.
     * recoverReceipt calls this once before and once after editing the row, to get old and new
     * images.
     */
    public Record getReceiptRecord(XTempList xrp, String typeOfPolicy, String yyyy)
                                                                          throws Exception
    {
        Record rp = null;
        if (M.itis(yyyy, '0'))
        {
            if (typeOfPolicy.charAt(0) == 'I')
            {
                rp = xrp.getRecord(IrctrlRecord.getRecord(IrctrlBean
                        .newInstance()));
            }
            else if (typeOfPolicy.charAt(0) == 'O')
            {
                rp = xrp.getRecord(OrctrlRecord.getRecord(OrctrlBean
                        .newInstance()));
            }
            else if (typeOfPolicy.charAt(0) == 'W')
            {
                rp = xrp.getRecord(WrctrlRecord.getRecord(WrctrlBean
                        .newInstance()));
            }
        }
        else
        {
            if (typeOfPolicy.charAt(0) == 'I')
            {
                rp = xrp.getRecord(IrctrlYYYYRecord.getRecord(IrctrlYYYYBean
                        .newInstance()));
            }
            else if (typeOfPolicy.charAt(0) == 'O')
            {
                rp = xrp.getRecord(OrctrlYYYYRecord.getRecord(OrctrlYYYYBean
                        .newInstance()));
            }
        }
        return rp;
    }

    /**
     * Writes the before and after receipt images through billData. The year tables also receive
     * yyyy. Any exception is turned into false, and recoverReceipt then raises an AppException.
     */
    public boolean updateReceipt(String yyyy, String typeOfPolicy, Record orec, Record nrec)
                                                                  throws Exception
    {
        boolean updateOK = false;
        try
        {
            if (M.itis(yyyy, '0'))
            {
                if (typeOfPolicy.charAt(0) == 'I')
                {
                    IrctrlBean obean = IrctrlRecord.getIrctrlBean(orec);
                    IrctrlBean nbean = IrctrlRecord.getIrctrlBean(nrec);
                    billData.updateIrctrl(user, obean, nbean);
                }
                else if (typeOfPolicy.charAt(0) == 'O')
                {
                    OrctrlBean obean = OrctrlRecord.getOrctrlBean(orec);
                    OrctrlBean nbean = OrctrlRecord.getOrctrlBean(nrec);
                    billData.updateOrctrl(user, obean, nbean);
                }
                else if (typeOfPolicy.charAt(0) == 'W')
                {
                    WrctrlBean obean = WrctrlRecord.getWrctrlBean(orec);
                    WrctrlBean nbean = WrctrlRecord.getWrctrlBean(nrec);
                    billData.updateWrctrl(user, obean, nbean);
                }
            }
            else
            {
                if (typeOfPolicy.charAt(0) == 'I')
                {
                    IrctrlYYYYBean obean = IrctrlYYYYRecord.getIrctrlYYYYBean(orec);
                    IrctrlYYYYBean nbean = IrctrlYYYYRecord.getIrctrlYYYYBean(nrec);
                    billData.updateIrctrlYYYY(user,yyyy, obean, nbean);
                }
                else if (typeOfPolicy.charAt(0) == 'O')
                {
                    OrctrlYYYYBean obean = OrctrlYYYYRecord.getOrctrlYYYYBean(orec);
                    OrctrlYYYYBean nbean = OrctrlYYYYRecord.getOrctrlYYYYBean(nrec);
                    billData.updateOrctrlYYYY(user, yyyy, obean, nbean);
                }
            }
            updateOK = true;
        }
        catch (Exception e)
        {
            updateOK = false;
        }
        return updateOK;
    }

    /**
     * Compares the first eight characters of each queued entry with the policy number, via
     * M.match(8, p, 0, policyNo, 0). A policy already queued is skipped, so each policy gets only
     * one cancellation request.
     */
    @SuppressWarnings("unchecked")
	public void addVpolicy(@SuppressWarnings("rawtypes") Vector vPolicy, String policyNo, String policyType, String payDate)
    {
        for (int i = 0; i < vPolicy.size();i++){
        	String p = (String)vPolicy.elementAt(i);
        	if (M.match(8, p, 0, policyNo, 0))
        		return ;
        }
        vPolicy.addElement(policyNo + policyType + payDate);
    }

    /**
     * Splits each queued entry back into type (substring 8-9), policy number (0-8) and pay date
     * (9-17). It sends each entry through a new SubmitServiceCancel.
     */
    @SuppressWarnings("rawtypes")
	public void deleteService(Vector vPolicy)
                       throws Exception
    {
        for (int i = 0; i < vPolicy.size(); i++)
        {
           String p = (String)vPolicy.elementAt(i);
           SubmitServiceCancel sc = new SubmitServiceCancel();
           sc.submitServiceCancel(p.substring(8,9), p.substring(0,8), p.substring(9, 17));
        }
    }

    /**
     * Restores one paid receipt row to its unpaid state. It first rejects a receipt whose
     * effective date equals its pay date, cancels the matching pay record, and hands PA plans to
     * deleteReceipt.
     */
    public void recoverReceipt(XTempList xrp, Record ms, String rpno,
			String policyNo, String originalStatus, String policyType,
			String yyyy) throws Exception
    {
        if(xrp.first())
        {
            if(xrp.get("effectiveDate").compareTo(xrp.get("payDate")) == 0)
                throw new AppException(M.stou("ไม่สามารถยกเลิกการชำระเบี้ยเคสใหม่ได้"));
            // The row is captured before the cursor moves or any field changes, to serve as the
            // old image for updateReceipt.
            Record orp = getReceiptRecord(xrp, policyType, yyyy);
            // The pay record is keyed by the receipt's pay date, policy number and period. When
            // found, its status becomes "C" through the same before/after bean update.
            Record precord = unwCenter.getPayrecordYYYYMMDDRecordByPolicyNo(user, xrp.get("payDate"), xrp.get("policyNo"), xrp.get("payPeriod")) ;
            if(precord != null){
            	PayrecordYYYYMMDDBean obean = PayrecordYYYYMMDDRecord.getPayrecordYYYYMMDDBean(precord) ;
            	precord.set("status", "C");
            	PayrecordYYYYMMDDBean nbean = PayrecordYYYYMMDDRecord.getPayrecordYYYYMMDDBean(precord) ;
            	// update detail file record payment
            	unwCenter.updatePayrecordYYYYMMDD(user, xrp.get("payDate"),obean,nbean);
            	}
            
            // PA plans return straight after deleteReceipt. The branch check, status restore and
            // temprppayment cleanup below are not run for them.
            if (PlanType.isDMPAPlan(ms.get("planCode")))
            {
                deleteReceipt(policyType, policyNo, xrp.get("payPeriod"), rpno, yyyy);
                return;
            }
            // Every other plan must have been submitted by branch "801", or the cancellation is
            // refused.
            if (xrp.get("submitBranch").compareTo("801") != 0)
                throw new AppException(M.stou("ไม่สามารถยกเลิกการชำระเบี้ยที่ไม่ได้ออกจากส่วนการตลาดขายตรงได้"));
            
            // move to the paid receipt line of this policy within the same receipt number
            boolean xxx = true;
			String status;
			// Walks forward through rows that share this rpNo until one has status P, B or E and
			// belongs to this policy. It also stops at the end of the list or at the first row
			// with a different rpNo, and the cursor stays on the last row it read.
			for (;xxx;)
            {
			    status = xrp.get("currentStatus");
				if((status.charAt(0) == 'P' ||
						status.charAt(0) == 'B' ||
						status.charAt(0) == 'E') &&
						M.match(xrp.get("policyNo").length(), xrp.get("policyNo"), 0, policyNo, 0))
					break;
				if (xrp.next()){
					if (rpno.compareTo(xrp.get("rpNo")) == 0){
						continue;
					}
				}
				break;
			}
            // A row whose original status is not 'B' loses its payment fields. Its current status
            // goes back to the original status, or to "O" when reasonCode is "99". A 'B' row keeps
            // its payDate, copies it into sysDate and stays at "B".
            if (xrp.get("originalStatus").charAt(0) != 'B')
            {
                xrp.set("payDate", "00000000");
                xrp.set("sysDate", "00000000");
                if (xrp.get("reasonCode").compareTo("99") == 0)
                        xrp.set("currentStatus", "O");
                else
                        xrp.set("currentStatus", xrp.get("originalStatus"));
                xrp.set("submitNo", "000000000000");
                xrp.set("gracePeriod", " ");
                xrp.set("moneyOk", "0");
            }
            else
            {
                xrp.set("sysDate", xrp.get("payDate"));
                xrp.set("currentStatus", "B");
            }
            Record nrp = getReceiptRecord(xrp, policyType, yyyy);
            if (!updateReceipt(yyyy, policyType, orp, nrp))
                    throw new AppException("BlRteCancelPremium:" + BranchMsg.UpdateFail + "..receipt");
            // The temporary payment entry for this receipt is removed. A failed delete aborts with
            // an AppException even though the receipt update above has already been written.
            temprp.start(2);
            if (temprp.equal(xrp.get("rpNo")))
            {
                    if (!temprp.delete())
                            throw new AppException("BlRteCancelPremium:" + BranchMsg.DeleteFail + "..temprppayment");
            }
        }
        else
            throw new AppException("BlRteCancelPremium:" + BranchMsg.GetEqualFail + "..receipt(update Fail)");
    }

    /**
     * Reads the master twice: oms stays untouched as the old image and ms receives the edits.
     * updateMaster then writes the difference.
     */
    public void recoverMaster(String policyNo, String typeOfPolicy, String rpMode, String payPeriod)
                                                                                      throws Exception
    {
        String dueDate;
        Record ms = getMaster(typeOfPolicy, policyNo);
        if (ms != null)
        {
                Record oms = getMaster(typeOfPolicy, policyNo);
				System.out.println("CancelPremium.....recoveryMaster..."+ms.get("payPeriod")+" "+payPeriod);
                // The master is changed only when its period is not after the cancelled receipt's
                // period, by M.cmps. A master already past that period is left as it is.
                if (M.cmps(ms.get("payPeriod"), payPeriod) <= 0)
                {
                    String[] p;
					if (typeOfPolicy.charAt(0) != 'I' && typeOfPolicy.charAt(0) != 'X') {
							// Industrial and 'X' types pass mode "0". The others pass the master's
							// own mode, which getLastPayPeriod returns unchanged in p[3] when the
							// remote call gives no array.
							p = getLastPayPeriod(ms.get("mode"), rpMode, ms.get("policyNo"), typeOfPolicy);
					} else {
							p = getLastPayPeriod("0", rpMode, ms.get("policyNo"), typeOfPolicy);
					}
					String xpayPeriod = p[0];
					// The statuses are restored only when the current status was set on the same
					// day as the payment, that is when payDate equals policyStatusDate1 and
					// oldPolicyStatus1 is one of the listed letters. A previous status of 'Y' also
					// moves the loan row to history.
					if (ms.get("oldPolicyStatus1").charAt(0) == 'A' || ms.get("oldPolicyStatus1").charAt(0) == 'C' ||
							ms.get("oldPolicyStatus1").charAt(0) == 'J' || ms.get("oldPolicyStatus1").charAt(0) == 'K' ||
							ms.get("oldPolicyStatus1").charAt(0) == 'L' || ms.get("oldPolicyStatus1").charAt(0) == 'O' ||
							ms.get("oldPolicyStatus1").charAt(0) == 'R' ||
							ms.get("oldPolicyStatus1").charAt(0) == 'Y'){
							
							if (ms.get("payDate").equals(ms.get("policyStatusDate1"))){
								if (ms.get("oldPolicyStatus1").charAt(0) == 'Y')
									recoveryLoan(typeOfPolicy, ms.get("policyNo"));
								// The due date of the previous period is rebuilt. Non-industrial
								// types use Insure with the mode and effective date. Industrial
								// types take the month before payPeriod with day "01".
								dueDate = "00000000";
								if (typeOfPolicy.charAt(0) != 'I' && typeOfPolicy.charAt(0) != 'X') {
									String sPayPeriod = Insure.prevPayPeriod(ms.get("payPeriod"), ms.get("mode"));
									dueDate = Insure.nextDueDate(ms.get("mode"), ms.get("effectiveDate"), sPayPeriod);
								} else
									dueDate = DateInfo.previousMonth(ms.get("payPeriod"))+"01";
								// Once more than 31 days separate that due date from today, the
								// saved old statuses become current again and the saved fields are
								// cleared.
								if (DateInfo.calDay(dueDate, DateInfo.sysDate()) > 31){
									ms.set("policyStatus1", ms.get("oldPolicyStatus1"));
									ms.set("policyStatusDate1", ms.get("oldPolicyStatusDate1"));
									ms.set("policyStatus2", ms.get("oldPolicyStatus2"));
									ms.set("policyStatusDate2", ms.get("oldPolicyStatusDate2"));
									ms.set("oldPolicyStatus1", " ");
									ms.set("oldPolicyStatusDate1", "00000000");
									ms.set("oldPolicyStatus2", " ");
									ms.set("oldPolicyStatusDate2", "00000000");
								}
							} 
					}
					System.out.println("getLastPayPeriod..recoveryMaster.."+xpayPeriod);
                    // When no earlier payment exists, the master steps back one period only if it
                    // is still on the cancelled period. Its payDate and rpNo are then cleared.
                    if (M.itis(xpayPeriod, '0'))
                    {
                        if (M.cmps(payPeriod, ms.get("payPeriod")) == 0)
                        {
                            if (typeOfPolicy.charAt(0) != 'I' && typeOfPolicy.charAt(0) != 'X') {
								ms.set("payPeriod", Insure.prevPayPeriod(ms.get("payPeriod"), ms.get("mode")));
								ms.set("dueDate", Insure.nextDueDate(ms.get("mode"), ms.get("effectiveDate"), ms.get("payPeriod")));
                            } else
								ms.set("payPeriod", DateInfo.previousMonth(ms.get("payPeriod")));
                            ms.set("payDate", "00000000");
                            ms.set("rpNo", "00000000");
                            if (!updateMaster(typeOfPolicy, oms, ms))
                                    throw new AppException("BlRteCancelPremium:" + BranchMsg.UpdateFail + "..master:" + ms.get("policyNo"));
                        }
                    }
                    else
                    {
						System.out.println("getLastPayPeriod....>0"+p[0]);
                        ms.set("payPeriod", p[0]);
                        ms.set("rpNo", p[1]);
                        ms.set("payDate", p[2]);
                        if (typeOfPolicy.charAt(0) == 'O' || typeOfPolicy.charAt(0) == 'W' || typeOfPolicy.charAt(0) == 'Y' || typeOfPolicy.charAt(0) == 'Z')
							ms.set("dueDate", Insure.nextDueDate(ms.get("mode"), ms.get("effectiveDate"), ms.get("payPeriod")));
                        if (!updateMaster(typeOfPolicy, oms, ms))
                            throw new AppException("BlRteCancelPremium:" + BranchMsg.UpdateFail + "..master:" + ms.get("policyNo"));
                    }
                }
				System.out.println("CancelPremium...master..."+ms.get("payPeriod")+" "+payPeriod);
            }
            else
                throw new AppException("BlRteCancelPremium:" + M.stou("การปรับปรุงแฟ้มข้อมูลยังไม่สมบูรณ์ : แจ้งศูนย์คอมฯ เพื่อตรวจสอบแฟ้มข้อมูล"));
    }

    /**
     * Fetches the last remaining payment through the remote LastPayment service. It returns an
     * array of period, rpNo, payDate and receipt mode.
     */
    public String[] getLastPayPeriod(String mode, String rpMode, String policyNo,
                                                                  String typeOfPolicy)
                                                                                      throws Exception
    {
            String payPeriod;
            if (typeOfPolicy.charAt(0) != 'I' && typeOfPolicy.charAt(0) != 'X'){
                    payPeriod = "0000";
			}else
                    payPeriod = "000000";
            String rpNo = "000000000000";
            String payDate = "00000000";
            String xmode = " ";
            String p[] = {payPeriod,rpNo,payDate,mode};
            String o[] = null;
            o = new String[]{typeOfPolicy,policyNo};
            Result rs = PublicRte.getResult("blreceipt","rte.bl.receipt.LastPayment",o);
            // The remote array replaces the defaults built above. When its period is all zeros,
            // the first three slots are reset to zeros below, while slot 3 keeps the remote mode.
            p = (String[])rs.value();
            System.out.println("getLastPayPeriod..After Rte.."+p[0]+"A"+p[1]+"A"+p[2]+"A"+p[3]);
            if (!M.itis(p[0], '0'))
            {
                    payPeriod = p[0];
                    rpNo = p[1];
                    payDate = p[2];
                    xmode = p[3];
                    if (M.itis(payPeriod, '0')){
                    	String[] str =p;
                        return str;
                    }
                    // For non-industrial types, a receipt paid under a different mode is converted
                    // first to a premium age (yymm) and then to a period in rpMode. The conversion
                    // is kept unless characters 2-3 of the new period are "00".
                    if (typeOfPolicy.charAt(0) != 'I' && typeOfPolicy.charAt(0) != 'X')
                    {
                        if (rpMode.charAt(0) != xmode.charAt(0))
                        {
                            String yymm = Insure.calPremiumAge(xmode, payPeriod);
                            String newPayPeriod = Insure.yymmToyrpd(rpMode, yymm);
                            if (!M.match(2, newPayPeriod, 2, "00", 0))
                                    payPeriod = newPayPeriod;
                        }
                    }
            }
            p[0] = payPeriod;
            p[1] = rpNo;
            p[2] = payDate;
            System.out.println("getLastPayPeriod....End"+p[0]+" "+p[1]+" "+p[2]);
            String[] str =p;
            return str;
    }

    /**
     * Moves the policy's loan row into the loan history table under the key for its type letter,
     * with status "Y". The live row is deleted before the history insert, and a failure at either
     * step becomes an AppException.
     */
    public void recoveryLoan(String typeOfPolicy, String policyNo)
                      throws Exception
    {
        boolean deleteOK = false;
        boolean insertOK = false;
        String openKey = "";
        if (typeOfPolicy.charAt(0) == 'I')
            openKey = "indind";
        else if (typeOfPolicy.charAt(0) == 'O')
            openKey = "ordord";
        else if (typeOfPolicy.charAt(0) == 'W')
            openKey = "whlwhl";
        Record loan = polData.getLoanTTTTTTByPolicyNo(user, openKey, policyNo) ;
        if (loan != null)
        {
        	try
            {
        		polData.deleteLoanTTTTTT(user, openKey, policyNo) ; 
              
                deleteOK = true;
            }
            catch (Exception e)
            {
                deleteOK = false;
            }
            if (!deleteOK)
                throw new AppException("BlRteCancelPremium:" + BranchMsg.DeleteFail + "..loan:" + policyNo);
            // The status is changed on the record read before the delete, so the history row keeps
            // every other loan field as it was.
            loan.set("status", "Y");
            HisloanTTTTTTBean bean = HisloanTTTTTTRecord.getHisloanTTTTTTBean(loan); 
            try
            {
                polData.insertHisloanTTTTTT(user, openKey, bean);
                insertOK = true;
            }
            catch (Exception e)
            {
                insertOK = false;
            }
            if (!insertOK)
                throw new AppException("BlRteCancelPremium:" + BranchMsg.InsertFail + "..hisloan:" + policyNo);
        }
    }
}
