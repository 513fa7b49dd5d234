/*
 * Writes a submitted cheque into the branch cheque file after checking the payer's cheque quota,
 * and rebuilds payment-detail records from stored cheques. insertCheque decodes the cheque bytes
 * and gets sale or agent quotas from remote branch services. It raises the agent's running total,
 * then inserts the cheque with status X. getPaymentDetail walks a cheque and the cheques chained
 * to it through linkDishonourCheque, turning each into an Rpaydet record. The file handles opened
 * in the constructor are shared by all calls on one instance.
 */
package rte.bl.underwrite.newcase;

import java.util.Vector;

import layout.branch.Rdtcheque;
import layout.underwrite.newcase.Rpaydet;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;

import utility.branch.ChequeProcedure;
import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.BankInfo;
import utility.support.BranchMsg;

public class ChequeFile {
	/**
	 * Opened once and reused. Cheques are written through cheque, while person and name are read
	 * only when an agent has no agcheque record yet.
	 */
	private Mrecord person,name,cheque;
	private ChequeProcedure procedure;

	public ChequeFile() throws Exception {
		agchq = CFile.opens("cbranch", "agcheque");
		slchq = CFile.opens("cbranch", "salecheq");
		cheque = CFile.opens("cbranch", "cheque");
		person = CFile.opens("sales", "person");
		name = CFile.opens("sales", "name");
		procedure = new ChequeProcedure();
	}

	public void insertCheque(String submitNo, String paymentID, byte[] b) throws Exception {
		Rdtcheque r = new Rdtcheque();
		r.putBytes(b);
		System.out.println("cheque 1 "+paymentID);
		// Only the first character of the payer flag drives the branches below: '2' takes the sale
		// quota path and '3' the agent path.
		char payerFlag = M.inc(r.get("payerFlag")).charAt(0);
		System.out.println("cheque 2 "+payerFlag+" "+r.get("balanceAmount"));
		// Quota checks run only when balanceAmount is zero or negative, or equals the cheque
		// amount; other cheques go straight to insertion.
		if (M.cmps(r.get("balanceAmount"), "0") <= 0
				|| M.cmps(r.get("amount"), r.get("balanceAmount")) == 0) {
			if (payerFlag == '2') {
				System.out.println("cheque 3");
				String s = saleChequeQuota(r.get("citizenID"), r.get("bankCode"), r.get("accountNo"));
				if (M.cmps(s, r.get("amount")) < 0)
					Mrte.exit("Cheque : " + BranchMsg.OverChequeAmountLimit);
			} else if (payerFlag == '3') {
				System.out.println("cheque 4");
				// agent
				String sinfo[] = saleInfo(r.get("citizenID"));

				// Element 0 of saleInfo is passed as the agent code and element 4 as the sale
				// code.
				String amt1 = agentChequeQuota(r.get("citizenID"), r.get("bankCode"), r.get("accountNo"), sinfo[0],
						sinfo[4]);
				// The agent quota adds the last approved amount before it is compared with the
				// cheque amount.
				amt1 = M.addnum(amt1, procedure.getLastApprovedAmount(sinfo[0]));
				if (M.cmps(amt1, r.get("amount")) < 0)
					Mrte.exit("Cheque : " + BranchMsg.OverChequeAmountLimit);
				// The amount is reshaped with undot, setlen to 9 and endot with 2 decimals before
				// it is added to the agent's stored total.
				String amt = M.undot(r.get("amount"));
				amt = M.endot(M.setlen(amt, 9), 2);
				updateAgentCheque(r.get("citizenID"), amt);
			}
		}
		System.out.println("cheque 5");
		cheque.set(' ');
		cheque.set("branch", r.get("submitBranch"));
		cheque.set("paymentID", paymentID);
		cheque.set("bankCode", r.get("bankCode"));
		cheque.set("accountNo", r.get("accountNo"));
		cheque.set("chequeNo", r.get("chequeNo"));
		cheque.set("sysDate", r.get("sysDate"));
		cheque.set("chequeDate", r.get("chequeDate"));
		cheque.set("amount", r.get("amount"));
		cheque.set("branchName", r.get("branchName"));
		cheque.set("citizenID", r.get("citizenID"));
		cheque.set("payerFirstName", r.get("payerFirstName"));
		cheque.set("status", "X");
		System.out.println("cheque 6");
		cheque.set("statusDate", r.get("submitSysDate"));
		cheque.set("submitSysDate", r.get("submitSysDate"));
		cheque.set("payerFlag", r.get("payerFlag"));
		cheque.set("mprint", " ");
		cheque.set("forBranch", r.get("forBranch"));
		cheque.set("submitBranch", r.get("submitBranch"));
		cheque.set("submitNo", submitNo);
		System.out.println("cheque 7");
		// A zero-filled linkDishonourCheque is what searchCheque treats as having no further
		// linked cheque.
		cheque.set("linkDishonourCheque", M.clears('0', 12));
		cheque.set("ctbRefNo", M.clears('0', 12));
		cheque.set("count", " ");
		cheque.set("confirmCheque", r.get("confirmCheque"));
		System.out.println("cheque 8");
		// Example: amount 10000, balanceAmount 0 and paidPremium 3000 take the else branch, giving
		// virtualAmount 10000 and balance 7000. getChequeDetail later reports 10000 - 7000 = 3000
		// as the face amount. Sale payers (flag 2) always use the cheque amount.
		if (M.cmps(r.get("balanceAmount"), "0") != 0 && payerFlag != '2') {
			cheque.set("virtualAmount", r.get("balanceAmount"));
			cheque.set("balance", M.subnum(r.get("balanceAmount"), r.get("paidPremium")));
		} else {
			cheque.set("virtualAmount", cheque.get("amount"));
			cheque.set("balance", M.subnum(cheque.get("amount"), r.get("paidPremium")));
		}
		System.out.println("before cheque insert");
		if (!cheque.insert())
			Mrte.exit("Cheque : " + BranchMsg.InsertFail + " : Cheque file");
		System.out.println("after cheque insert");
	}

	private Mrecord agchq, slchq;

	private void updateAgentCheque(String citizenID, String amount) throws Exception {
		// The lock is released on every branch before Mrte.exit can be reached, so a failed write
		// does not leave agcheque locked.
		agchq.lock();
		// An existing agent record has the new amount added to it. Otherwise a record is built
		// from the sales person and name files, and nothing is stored if either lookup fails.
		if (agchq.equal(citizenID)) { // update
			agchq.set("amount", M.addnum(agchq.get("amount"), amount));
			boolean b = agchq.update();
			agchq.release();
			if (!b)
				Mrte.exit("Cheque: " + BranchMsg.UpdateFail + ":agcheque file");
		} else {
			person.start(3);
			if (person.equal(citizenID) && name.equal(person.get("nameID"))) {
				agchq.set(' ');
				agchq.set("branch", person.get("branchCode"));
				agchq.set("citizenID", person.get("citizenID"));
				agchq.set("ownFirstName", name.get("firstName"));
				agchq.set("ownLastName", name.get("lastName"));
				agchq.set("amount", amount);
				agchq.set("reserve", "");
				boolean b = agchq.insert();
				agchq.release();
				if (!b)
					Mrte.exit("Cheque: " + BranchMsg.InsertFail + ":agcheque file");
			} else {
				agchq.release();
			}
		}
	}

	private void updateSaleCheque(boolean whole, String citizen, String amount, String submitNo) throws Exception {
		slchq.lock();
		if (slchq.equal(citizen)) {
			boolean b;
			if (whole) {
				slchq.set("netAmount", M.endot("0", 2));
				slchq.set("favour", "N");
				b = slchq.update();
			} else {
				slchq.set("netAmount", M.subnum(slchq.get("netAmount"), amount));
				b = slchq.update();
			}
			slchq.release();
			if (!b)
				Mrte.exit("Cheque : " + BranchMsg.UpdateFail + " :salecheq file");
			if (whole)
				(new FavourCheque()).updateFavourCheque(citizen, submitNo);
		} else {
			slchq.release();
			Mrte.exit("Cheque : " + BranchMsg.GetEqualFail + " :salecheq file");
		}
	}

	private String saleChequeQuota(final String citizen, final String bank, final String acct) throws Exception {
		// Mode S asks the remote RteCheque service for a sale quota; mode A in agentChequeQuota
		// adds agent and sale codes. A non-zero status is thrown as an Exception carrying the
		// service's value text.
		Result r = PublicRte.getResult("blbranch", "rte.bl.branch.newcase.RteCheque", new String[] { "S", citizen,
				bank, acct });
		if (r.status() != 0)
			throw new Exception(r.value().toString());
		return r.value().toString();
	}

	private String agentChequeQuota(final String citizen, final String bank, final String acct, final String agent,
			final String sale) throws Exception {
		Result r = PublicRte.getResult("blbranch", "rte.bl.branch.newcase.RteCheque", new String[] { "A", citizen,
				bank, acct, agent, sale });
		if (r.status() != 0)
			throw new Exception(r.value().toString());
		return r.value().toString();
	}

	private String[] saleInfo(final String citizen) throws Exception {
		Result r = PublicRte.getResult("blbranch", "rte.bl.branch.newcase.RteSaleDirect", citizen);
		if (r.status() != 0)
			throw new Exception(r.value().toString());
		return (String[]) r.value();
	}

	public Vector searchCheque(String branch,String paymentID, String submitNo) throws Exception{
		// Opens its own cheque handle on every call, so the recursive call below does not move the
		// outer loop's position.
		Mrecord f = CFile.opens("cbranch", "cheque");
		f.start(1);
		Vector v = new Vector();
		String st = branch + paymentID;
		// Index 1 is keyed by branch followed by paymentID, and only cheques with the given
		// submitNo are kept. Each kept cheque with a non-zero link is followed by searching again
		// with the link as paymentID, and the chained cheques are appended after it.
		for (boolean ok=f.equal(st);ok && (f.get("branch")+f.get("paymentID")).compareTo(st)==0 ;ok=f.next()){
			if (f.get("submitNo").compareTo(submitNo)==0) {
				v.add(f.copy());
				String st2 = f.get("linkDishonourCheque");
				if (!M.itis(st2, '0'))
					v.addAll(searchCheque(branch, st2, submitNo));
			}
		}
		f.start(0);
		return v;
	}
	
	public Vector getPaymentDetail(String branch,String paymentID, String submitNo) throws Exception{
		Vector v = searchCheque(branch,paymentID,submitNo);
		Vector vp = new Vector();
		for (int i=0;i<v.size();i++){
			Record r = (Record)v.get(i);
			Record rp = getChequeDetail(r);
			// Cheques reached through a link carry a different paymentID and get clearRecord Y,
			// while the starting cheque keeps N.
			if (r.get("paymentID").compareTo(paymentID)!=0)
				rp.set("clearRecord", "Y");
			vp.add(rp);
		}
		return vp;
	}
	private Record getChequeDetail(Record r) throws Exception{
		Rpaydet p = new Rpaydet();
		// The defaults describe a complete cheque payment whose face and real amounts are both
		// virtualAmount minus balance; the status switch then overrides them.
		p.set("complete", "Y");
		p.set("paymentType","Q");
		p.set("clearRecord", "N");
		p.set("status", r.get("status"));
		p.set("statusDate", r.get("statusDate"));
		p.set("payerFlag", r.get("payerFlag"));
		p.set("faceAmount", M.setlen(undot(M.subnum(r.get("virtualAmount"), r.get("balance"))),9));
		p.set("realAmount", M.setlen(undot(M.subnum(r.get("virtualAmount"), r.get("balance"))),9));
		p.set("cashAmount", "0");
		String st = BankInfo.getBankName(r.get("bankCode"));
			st = st.replaceAll(M.stou("\u00b8\u00b9\u00d2\u00a4\u00d2\u00c3"), M.stou("\u00b8."));
		p.set("description", st+"-"+r.get("chequeNo"));
		char s = r.get("status").charAt(0);
		char m = r.get("mprint").charAt(0);
		boolean b = M.itis(r.get("linkDishonourCheque"), '0');
		switch(s){
		// B, M and Q count nothing as the real amount. For B and M, the attachcheque record keyed
		// by branch and linked cheque supplies the cash amount, which stays 0 when it is absent.
		case 'B':
		case 'M':
		case 'Q':
			p.set("realAmount", "0");
			if ( s=='B' || s=='M'){
				Mrecord attfile = CFile.opens("cbranch", "attachcheque");
				attfile.start(1);
				if (attfile.equal(r.get("branch")+r.get("linkDishonourCheque")))
					p.set("cashAmount", M.setlen(undot(attfile.get("amount")),9));
			}
			break;
		case 'C':
			// Status C with an mprint other than E or D and no linked cheque is incomplete. C then
			// falls through to D, so both zero the real amount.
			if ((m!='E' && m!='D')&&b )
				p.set("complete", "N");
		case 'D':
			p.set("realAmount", "0");
			break;
		case 'N':
		case 'P':
		case 'X':
			// N, P and X are incomplete, which includes the X that insertCheque gives every cheque
			// it stores; other statuses keep the defaults.
			p.set("complete", "N");
			break;
		}
		return p;
	}
	private String undot(String dot)throws Exception{
		dot = M.undot(dot);
		dot = M.rshift(dot,2,'0');
		return dot;
	}
}
