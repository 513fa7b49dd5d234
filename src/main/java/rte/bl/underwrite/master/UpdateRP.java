/*
 * Rebuilds the rider premium text and rows stored for each payment period of a policy.
 * updateMaster selects applications by policy date across ten YYMM tables, and
 * updateByPolicyNo(yymm, appInfo, appn) gathers each application's rider, extra, dependent and
 * guardian data into TmpRider rows. CalAppPremium turns those rows into per-period premium
 * entries, and one of four writers, chosen by plan type, stores them. Each writer deletes the rows
 * already held under the computed rpNo before it inserts new ones. The fields tr, seq and result
 * are shared state: the ordinary, UL and ULIP writers report a failure as a {seq, "orctrl",
 * message} entry in result, which updateMaster clears at the start of each run.
 */
package rte.bl.underwrite.master;

import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.ExtraYYMMBean;
import layout.bean.cunderwrite.ExtraYYMMRecord;
import layout.bean.cunderwrite.HdpdYYMMBean;
import layout.bean.cunderwrite.HdpdYYMMRecord;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.HridYYMMRecord;
import layout.bean.receipt.IrpriderBean;
import layout.bean.receipt.IrpriderRecord;
import layout.bean.receipt.RpriderBean;
import layout.bean.receipt.RpriderRecord;
import layout.bean.unitlink.UliprpriderBean;
import layout.bean.unitlink.UliprpriderRecord;
import layout.bean.universal.UlrpriderBean;
import layout.bean.universal.UlrpriderRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectApplnYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectExtraYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.log.LogFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.CalAppPremium;
import utility.underwrite.NewTransactionClient;
import utility.underwrite.tempfile.TmpRider;

public class UpdateRP {
	/**
	 * Passed as the acting user to every delete and insert call; both constructors assign it
	 * again.
	 */
	UserInfo            user     = UserInfo.getInstance();
	BillingCollectionData billData = new BillingCollectionData();
	PolicyData	policyData = new PolicyData();
	CunderwriteCenter	cunCenter = new CunderwriteCenter();

	/**
	 * The YYMM selectors read month-keyed tables by application number; the yymm argument picks
	 * which table is read.
	 */
	SelectHridYYMMCunderwrite	selHrid = new SelectHridYYMMCunderwrite();
	SelectExtraYYMMCunderwrite	selExt = new SelectExtraYYMMCunderwrite();
	SelectHdpdYYMMCunderwrite	selHdpd = new SelectHdpdYYMMCunderwrite();
	SelectApplnYYMMCunderwrite	selAppln = new SelectApplnYYMMCunderwrite();
	
	public UpdateRP() throws Exception {
		user = UserInfo.getInstance();
	}
	public UpdateRP(UserInfo u) throws Exception {
		System.out.println("---- UpdateRP : EDM ver.");
		user = u;
	}

	/**
	 * Collects error entries from the writers; it is only cleared by updateMaster, so it also
	 * gathers errors from direct updateByPolicyNo calls.
	 */
	public Vector  result = new Vector();
	/**
	 * Recreated at the start of each updateByPolicyNo overload.
	 */
	NewTransactionClient  tr;
	/**
	 * Running number for entries in result; updateMaster resets it to 0.
	 */
	int seq;

	/**
	 * With no argument the system date is used, which is an 8-character date, so updateMaster
	 * takes its YYMM from the first appno record. Otherwise s[0] may be a 6-character month, an
	 * 8-character date or a "from:to" pair. The exit code is 0 on success and 2 when an exception
	 * escapes.
	 */
	public static void main(String s[])  {
		try {
			if (s.length==0) {
				LogFile.setOutputTo("insertrpder"+DateInfo.sysDate(),true);
				(new UpdateRP(UserInfo.getInstance())).updateMaster(DateInfo.sysDate());
			} else {
				LogFile.setOutputTo("insertrpder"+s[0],true);
				(new UpdateRP(UserInfo.getInstance())).updateMaster(s[0]);
			}
			System.exit(0);
		} catch (Exception e) {
			System.out.println("Error = "+e.getMessage());
			System.exit(2);
		}
	}

	public boolean updateByPolicyNo(String policyNo, boolean appn) throws Exception {
		tr = new NewTransactionClient();
		Vector v = new Vector();
		// Only status 0 goes on; any other status, or a search that finds nothing, still returns
		// true.
		Result s  = PublicRte.getClientResult("blmaster","rte.bl.master.FindTypePolicy",policyNo);
		if (s.status()==0) {
			if (!appn) {
				// A type value starting with 'O' is searched through searchIndByPolicy, any other
				// type through searchOrdByPolicy.
				if (((String)s.value()).charAt(0)=='O')
					v = tr.searchIndByPolicy("narisa",policyNo);
				else
					v = tr.searchOrdByPolicy("narisa",policyNo);
			} else {
				// In application mode the number is looked up as an application number with an "S"
				// prefix instead.
				v = tr.searchByApplicationNo("S"+policyNo);
			}

			if (!v.isEmpty()) {
				// The search result holds the YYMM table key at index 0 and the application record
				// at index 1.
				Record appInfo = (Record)v.elementAt(1);
				try {
					updateByPolicyNo((String)v.elementAt(0),appInfo,appn);
				} catch (Exception e) {
					System.out.println("--- Error = "+e.getMessage());
					// Returns false only when the inner update throws; that method catches most
					// errors itself and only logs them.
					return false;
				}

			}
		}
		return true;
	}
	/**
	 * Works the same as the two-argument overload, except that it first replaces rpNo in the
	 * application record, so the receipts are written under the caller's rpNo.
	 */
	public boolean updateByPolicyNo(String policyNo, boolean appn, String rpNo) throws Exception {
		tr = new NewTransactionClient();
		Vector v = new Vector();
		Result s  = PublicRte.getClientResult("blmaster","rte.bl.master.FindTypePolicy",policyNo);
		if (s.status()==0) {
			if (!appn) {
				if (((String)s.value()).charAt(0)=='O')
					v = tr.searchIndByPolicy("narisa",policyNo);
				else
					v = tr.searchOrdByPolicy("narisa",policyNo);
			} else {
				v = tr.searchByApplicationNo("S"+policyNo);
			}

			if (!v.isEmpty()) {
				Record appInfo = (Record)v.elementAt(1);
				appInfo.set("rpNo",rpNo);
				try {
					updateByPolicyNo((String)v.elementAt(0),appInfo,appn);
				} catch (Exception e) {
					System.out.println("--- Error = "+e.getMessage());
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Collects every rider row of the application. On any error it logs and returns the rows read
	 * so far, often none, so the premium calculation still runs without riders.
	 */
	Vector  getHrid(String yymm, String appno) {
		Vector v = new Vector();
		XTempList   tmp = null;

		try {
			tmp = selHrid.selectByApplicationNo(yymm, appno);
			for(boolean c = tmp.first(); c; c = tmp.next()) {
				v.add(tmp.getRecord(HridYYMMRecord.getRecord(HridYYMMBean.newInstance())));
			}
		} catch (Exception e) {
			System.out.println("--- Error : getHrid : "+yymm+" "+appno+" : "+e.getMessage());
		}
		return v;
	}

	/**
	 * Same pattern as getHrid for extra-premium rows; updateByPolicyNo pairs them with riders by
	 * riderType.
	 */
	Vector  getExtra(String yymm, String appno) {
		Vector v = new Vector();
		XTempList   tmp = null;
		try {
			tmp = selExt.selectByApplicationNo(yymm, appno);
			for(boolean c = tmp.first(); c; c = tmp.next()) {
				v.add(tmp.getRecord(ExtraYYMMRecord.getRecord(ExtraYYMMBean.newInstance())));
			}
		} catch (Exception e) {
			System.out.println("--- Error : getExtra : "+yymm+" "+appno+" : "+e.getMessage());
		}
		return v;
	}

	/**
	 * Same pattern for dependent rows, which are passed as they are to CalAppPremium.
	 */
	Vector  getDependent(String yymm, String appno) {
		Vector v = new Vector();
		XTempList   tmp = null;

		try {
			tmp = selHdpd.selectByApplicationNo(yymm, appno);
			for(boolean c = tmp.first(); c; c = tmp.next())
				v.add(tmp.getRecord(HdpdYYMMRecord.getRecord(HdpdYYMMBean.newInstance())));
		} catch (Exception e) {
			System.out.println("--- Error : getDependent : "+yymm+" "+appno+" : "+e.getMessage());
		}
		return v;
	}

	/**
	 * Returns a copy of the guardian record, or null when none is found or the lookup fails.
	 */
	Record  getGuardian(String yymm, String appno) {
		try {
			Record rec = cunCenter.getHkbnYYMMRecordByApplicationNo(user, yymm, appno);
			if (rec==null) return null;
			return rec.copy();
		} catch (Exception e) {
			System.out.println("--- Error : getGuardian : "+yymm+" "+appno+" : "+e.getMessage());
		}
		return null;
	}

	public void updateByPolicyNo(String yymm, Record appInfo, boolean appn) throws Exception {
		Vector          v;
		Record          guardian = null;
		Vector          h = null, e = null, d = new Vector();

		tr = new NewTransactionClient();

		try {
			v = new Vector();
			// Industrial plans skip all four lookups: h and e stay empty, d is empty and guardian
			// is null, so only the life row goes into the temp file.
			if (PlanType.isIndustrialPlan(appInfo.get("planCode"))) {
				h = new Vector();
				e = new Vector();
			} else {
				h = getHrid(yymm, appInfo.get("applicationNo"));
				e = getExtra(yymm, appInfo.get("applicationNo"));
				d = getDependent(yymm, appInfo.get("applicationNo"));
				guardian = getGuardian(yymm, appInfo.get("applicationNo"));
			}
			try {
				TempFile    rec = TmpRider.tempfile();
				Record      ea = null, a = null;
				// Each rider row is paired with at most one extra record: the first one whose
				// trimmed riderType equals its own, or null when none matches.
				for (int i=0; h!=null && i<h.size(); i++) {
					Record rt = (Record)h.elementAt(i);
					ea = null;
					for (int j=0; j<e.size(); j++) {
						a = (Record)e.elementAt(j);
						if (rt.get("riderType").trim().compareTo(a.get("riderType").trim())==0) {
							ea = a;
							break;
						}
					}
					TmpRider rp = new TmpRider();
					rp.setRider(rt, ea);
					rec.insertRecord(rp.copy());
				}
				ea = null;
				// The life row takes the first extra record whose riderType matches the
				// two-character prefix given to M.match, or null when none does.
				for (int i=0; i<e.size(); i++) {
					a = (Record)e.elementAt(i);
					if (M.match(2,M.stou("ชว"),0,a.get("riderType"),0)) {
						ea = a;
						break;
					}
				}
				TmpRider rp = new TmpRider();
				rp.setLife(appInfo,ea);
				rec.insertRecord(rp.copy());

				System.out.println("Before CalAppPremium - ");
				// If building or calculating fails, v stays empty and the writer below still runs,
				// so the old rows are deleted and the new text holds only the life part or
				// nothing.
				CalAppPremium calc = new CalAppPremium(appInfo, guardian, rec.allData(), d);
				v = calc.getForRp();
				System.out.println("forRp11 = "+v.size());
			} catch (Exception e1) {
				System.out.println("Calculate = "+e1.getMessage());
			}
			// The industrial test comes first, then UL, then ULIP, so any other plan is written as
			// ordinary.
			if (PlanType.isIndustrialPlan(appInfo.get("planCode"))) {
				insertIndReceipt(v,appInfo.copy(),appn);
			} else if (PlanType.isUL(appInfo.get("planCode"))) {
				insertULReceipt(v,appInfo.copy());
			} else if (PlanType.isULIP(appInfo.get("planCode"))) {
				insertULIPReceipt(v,appInfo.copy());
			} else {
				insertOrdReceipt(v,appInfo.copy(),appn);
			}
		} catch (Exception ex) {
			System.out.println("--- Error : Try = "+ex.getMessage());
		}
	}
	
	
	
	
	
	public void    updateMaster(String date) throws Exception {
		int             cnt = 0;
		String          f="", t="";

		System.out.println("Starting "+date.trim().length());

		String          yymm = "";
		int             loop = 10;

		result = new Vector();
		seq = 0;

		yymm = date;
		// An 8-character date takes its YYMM from the first appno record and keeps the full date
		// if none exists. Any other form uses characters 2 to 5: for "202403" that gives yymm
		// "2403", f "20240301" and t "20240331".
		if (date.trim().length() == 8) {
			Record r = cunCenter.getAppnoRecordFirst(user);
			if (r!=null)
				yymm = r.get("yymm");
		} else
			yymm = date.substring(2,6);
		f = "";
		t = "";
		if (date.trim().length() == 6) {
			f = date+"01";
			t = date+DateInfo.daysInMonth(f);
		} else if (date.trim().length() == 8) {
			f = date;
			t = date;
		} else {
			// A value that is neither 6 nor 8 characters long must be "from:to"; without the
			// colon, pp[1] throws out of updateMaster.
			String pp[] = date.split(":");
			f = pp[0];
			t = pp[1];
		}

		System.out.println(" StartDate="+f+"EndDate="+t+"Time -- > "+M.systime());

		// walk back over the last ten YYMM tables
		while (loop-- > 0) {
			System.out.println("Loop = "+loop+" YYMM= "+yymm+" StartDate="+f+"EndDate="+t+"Time -- > "+M.systime());
			// Every pass uses the same f and t range; only the table key yymm changes.
			XTempList jk = selAppln.selectBetweenByPolicyDate(yymm, f, t);

			// The scan stops at the first row whose policyDate is after t, so it relies on rows
			// arriving in policy-date order.
			for(boolean c = jk.first(); c && M.cmps(jk.get("policyDate"),t)<=0; c = jk.next()) {
				// ULIP plans are never rebuilt by the batch; they are handled only through the
				// updateByPolicyNo overloads.
				if (PlanType.isULIP(jk.get("planCode")))
					continue;

				updateByPolicyNo(yymm,jk.getRecord(ApplnYYMMRecord.getRecord(ApplnYYMMBean.newInstance())),false);

				cnt++;
			}

			// Steps to the previous table key for the next pass.
			yymm = DateInfo.previousYYMM(yymm);
		}

		System.out.println("End time -> "+M.systime()+" Total Case --> "+cnt);
	}

	/**
	 * Builds one rider text for each of firstPay slots. Here rp is a Vector of Vectors, where
	 * outer index i is slot i, and each entry is {period, riderType, premium, extra}. If rp has
	 * more groups than firstPay, ipm[i] throws and the outer catch only logs, so nothing is
	 * written.
	 */
	void    insertIndReceipt(Vector rp, Record appInfo, boolean appn) {
		Record          rc;
		Vector          v;
		XTempList          jk = null;
		String[]        st = {"0","0"};
		String          text, payperiod = "";

		try {
			String [] ipm = new String[M.ctoi(appInfo.get("firstPay"))];
			for (int i=0; i<ipm.length; i++)
				ipm[i] = "";

			for (int i=0; i<rp.size(); i++) {
				v = (Vector)rp.elementAt(i);
				for (int j=0; j<v.size(); j++) {
					st = (String[])v.elementAt(j);

					payperiod = findPayperiod(appInfo.get("effectiveDate"),st[0]);

					// Two-character rider types are padded to three, so every non-life part begins
					// with a three-character code.
					if (st[1].length()==2)
						st[1] += " ";
					// The life entry adds only premium and extra, with no type code; the other
					// riders add code, premium and extra.
					if (!RiderType.isLife(st[1]))
						ipm[i] += st[1]+st[2]+st[3];
					else
						ipm[i] += st[2]+st[3];
				}
			}

			for (int i=0; i<ipm.length; i++) {
				rc = IrpriderRecord.getRecord(IrpriderBean.newInstance());
				// When M.itis finds rpNo filled with '0', the key is policyNo followed by slot
				// number i+1 set to four characters. Otherwise it is rpNo without its first four
				// characters, followed by the slot number.
				if (M.itis(appInfo.get("rpNo"),'0')) {
					rc.set("rpNo",appInfo.get("policyNo")+M.setlen(M.itoc(i+1),4));
				} else
					rc.set("rpNo",appInfo.get("rpNo").substring(4)+M.setlen(M.itoc(i+1),4));

				text = rc.get("rpNo");
				// All existing rows under this rpNo are deleted first, so a rerun replaces them; a
				// failed delete is logged and the insert is still tried.
				jk = billData.selectIrpriderReceipt(text);
				for(boolean cur = jk.first(); cur; cur = jk.next()) {
					try {
						billData.deleteIrprider(user,jk.get("rpNo"),jk.get("seqNo"));
						System.out.println("--- deleteIrprid OK : "+jk.get("rpNo")+" "+jk.get("seqNo"));
					} catch (Exception e1) {
						System.out.println("--- Error : deleteIrprider : "+jk.get("rpNo")+" "+jk.get("seqNo")+" : "+e1.getMessage());
					}
				}
				rc.set("rpNo",text);

				// Industrial text is always written as one row with seqNo 1, whatever its length.
				rc.set("seqNo","1");

				rc.set("riderText",ipm[i]);
				System.out.println("before - "+rc.get("riderText"));
				try {
					billData.insertIrprider(user,IrpriderRecord.getIrpriderBean(rc));
					System.out.println("--- insertIrprider OK : "+rc.get("rpNo")+" "+rc.get("seqNo")+" "+rc.get("riderText"));
				} catch (Exception e) {
					System.out.println("--- Error : insertIrprider : "+rc.get("rpNo")+" "+rc.get("seqNo")+" "+rc.get("riderText")+" : "+e.getMessage());
				}
			}
		} catch (Exception e) {
			System.out.println("error = "+e.getMessage());
		}
	}

	/**
	 * For each of firstPay slots, builds the text "period:" followed by the life part from getLife
	 * and then each matching non-life rider's code, premium and extra. Failures outside the
	 * per-row try blocks add an entry to result.
	 */
	public void insertOrdReceipt(Vector rp, Record appInfo, boolean appn) {
		Record rc;
		String[]ipm;
		String text, rptext, oldtext = "", st[];
		XTempList jk = null;

		try {
			System.out.println("----- rp size = "+rp.size());
			ipm = new String[M.ctoi(appInfo.get("firstPay"))];
			for (int i=0; i<ipm.length; i++)
				ipm[i] = "";

			for (int i=0; i<ipm.length; i++) {
				// With mode 12 and slot 14, getPayPeriod gives year 2 and month 2. Riders are
				// matched on that month position, so an entry with period 2 joins slot 2 and slot
				// 14 alike.
				text = getPayPeriod(appInfo.get("mode"),M.itoc(i+1));
				ipm[i] = text+":"+getLife(rp);
				for (int j=0; j<rp.size(); j++) {
					st = (String[])rp.elementAt(j);
					if (M.ctoi(text.substring(2)) != M.ctoi(st[0]))
						continue;

					if (st[1].length()==2)
						st[1] += " ";
					if (!RiderType.isLife(st[1]))
						ipm[i] += st[1]+st[2]+st[3];
				}
			}

			System.out.println("ipm.length = "+ipm.length);
			for (int i=0; i<ipm.length; i++) {
				st = ipm[i].split(":");

				rc = RpriderRecord.getRecord(RpriderBean.newInstance());
				// An rpNo starting with 'B' or 'C' is used as it is. Any other rpNo loses its
				// first four characters and gets the slot's period code appended.
				if ((appInfo.get("rpNo").charAt(0)=='B')|| (appInfo.get("rpNo").charAt(0)=='C'))
					rc.set("rpNo",appInfo.get("rpNo"));
				else
					rc.set("rpNo",appInfo.get("rpNo").substring(4)+st[0]);

				System.out.println("rpNo = "+rc.get("rpNo")+" "+st[0]+" "+st[1].length()+" "+st[1]);
				text = "1";
				oldtext = rc.get("rpNo");
				rptext = rc.get("rpNo");
				jk = billData.selectRpriderByRpNo(rptext);
				for(boolean cur = jk.first(); cur; cur = jk.next()) {
					try {
						billData.deleteRprider(user,jk.get("rpNo"),jk.get("seqNo"));
						System.out.println("--- deleteRprider OK : "+jk.get("rpNo")+" "+jk.get("seqNo"));
					} catch (Exception e1) {
						System.out.println("--- Error : deleteRprider : "+jk.get("rpNo")+" "+jk.get("seqNo")+" : "+e1.getMessage());
					}
				}
				// rider text too long for one record is split over two sequence numbers
				if (st[1].trim().length()>123) {
					rc.set("rpNo",oldtext);
					rc.set("seqNo",text);
					rc.set("riderText",st[1].substring(0,123));
					try {
						billData.insertRprider(user,RpriderRecord.getRpriderBean(rc));
						System.out.println("--- insertRprider 1 OK : "+rc.get("rpNo")+" "+rc.get("seqNo")+" "+rc.get("riderText"));
					} catch (Exception e1) {
						System.out.println("--- Error : insertRprider 1 : "+rc.get("rpNo")+" "+rc.get("seqNo")+" "+rc.get("riderText")+" : "+e1.getMessage());
					}

					rc.set("seqNo",M.inc(text));
					rc.set("riderText",st[1].substring(123));
					try {
						billData.insertRprider(user,RpriderRecord.getRpriderBean(rc));
						System.out.println("--- insertRprider 2 OK : "+rc.get("rpNo")+" "+rc.get("seqNo")+" "+rc.get("riderText"));
					} catch (Exception e1) {
						System.out.println("--- Error : insertRprider 2 : "+rc.get("rpNo")+" "+rc.get("seqNo")+" "+rc.get("riderText")+" : "+e1.getMessage());
					}
				} else {
					rc.set("rpNo",oldtext);
					rc.set("seqNo",text);
					rc.set("riderText",st[1]);
					try {
						billData.insertRprider(user,RpriderRecord.getRpriderBean(rc));
						System.out.println("--- insertRprider 3 OK : "+rc.get("rpNo")+" "+rc.get("seqNo")+" "+rc.get("riderText"));
					} catch (Exception e1) {
						System.out.println("--- Error : insertRprider 3 : "+rc.get("rpNo")+" "+rc.get("seqNo")+" "+rc.get("riderText")+" : "+e1.getMessage());
					}
				}
			}

		} catch (Exception e) {
			seq++;
			result.addElement(new String[] { M.itoc(seq), "orctrl", e.getMessage() });
		}
		return;
	}

	/**
	 * Works like insertOrdReceipt, but writes through policyData to UL tables. Any rider type
	 * starting with "TO" is pulled out of the text, and its premium is placed at a fixed spot
	 * instead.
	 */
	public void insertULReceipt(Vector rp, Record appInfo) {
		Record rc;
		String[]ipm;
		String text, toPremium, st[];
		XTempList jk = null;

		try {
			ipm = new String[M.ctoi(appInfo.get("firstPay"))];
			for (int i=0; i<ipm.length; i++)
				ipm[i] = "";

			System.out.println("rp = "+rp.size());
			// Default when no "TO" entry exists; it is replaced by the last "TO" entry matched in
			// any slot, and that value is shared by all slots.
			toPremium = "000000000";
			for (int i=0; i<ipm.length; i++) {
				text = getPayPeriod(appInfo.get("mode"),M.itoc(i+1));
				ipm[i] = text+":"+getLife(rp);
				for (int j=0; j<rp.size(); j++) {
					st = (String[])rp.elementAt(j);
					System.out.println(text.substring(2)+" "+(i+1)+" "+st[0]);
					if (M.ctoi(text.substring(2)) != M.ctoi(st[0]))
						continue;
					System.out.println("UL --> "+appInfo.get("rpNo").substring(4)+text+" "+appInfo.get("mode")+" "+st[0]+" "+st[1]+" "+st[2]+" "+st[3]);

					// The type is read with substring(0,2), so a riderType shorter than two
					// characters throws, and the outer catch ends the whole write.
					if (st[1].substring(0,2).compareTo("TO")==0)
						toPremium = st[2];
					else {
						if (st[1].length()==2)
							st[1] += " ";
						else {
							st[1] = st[1].substring(0,2).compareTo("TO")==0 ? "TP" : st[1];
						}
						if (!RiderType.isLife(st[1]))
							ipm[i] += st[1]+st[2]+st[3];
					}
				}
			}

			for (int i=0; i<ipm.length; i++) {
				st = ipm[i].split(":");
				// the TO premium goes right after the life premium part
				st[1] = st[1].substring(0,15)+toPremium+st[1].substring(15);

				rc = UlrpriderRecord.getRecord(UlrpriderBean.newInstance());
				rc.set("rpNo",appInfo.get("rpNo").substring(4)+st[0]);

				System.out.println("insert rpNo = "+rc.get("rpNo")+" "+st[0]+" "+st[1].length()+" "+st[1]);
				text = "1";
				jk = policyData.selectUlrpriderByRpNo(rc.get("rpNo"));
				for(boolean cur = jk.first(); cur; cur = jk.next()) {
					try {
						policyData.deleteUlrprider(user,jk.get("rpNo"),jk.get("seqNo"));
						System.out.println("--- deleteUlrprider OK : "+jk.get("rpNo")+" "+jk.get("seqNo"));
					} catch (Exception e1) {
						System.out.println("--- Error : deleteUlrprider : "+jk.get("rpNo")+" "+jk.get("seqNo")+" : "+e1.getMessage());
					}
				}
				// UL text splits at 132 characters rather than 123, into seqNo 1 and the next
				// seqNo.
				if (st[1].trim().length()>132) {
					rc.set("seqNo",text);
					rc.set("riderText",st[1].substring(0, 132));
					try {
						policyData.insertUlrprider(user,UlrpriderRecord.getUlrpriderBean(rc));
						System.out.println("--- insertUlrprider 1 OK : "+rc.get("rpNo")+" "+rc.get("seqNo")+" "+rc.get("riderText"));
					} catch (Exception e1) {
						System.out.println("--- Error : insertUlrprider 1 : "+rc.get("rpNo")+" "+rc.get("seqNo")+" "+rc.get("riderText")+" : "+e1.getMessage());
					}
					rc.set("seqNo",M.inc(text));
					rc.set("riderText",st[1].substring(132));
					try {
						policyData.insertUlrprider(user,UlrpriderRecord.getUlrpriderBean(rc));
						System.out.println("--- insertUlrprider 2 OK : "+rc.get("rpNo")+" "+rc.get("seqNo")+" "+rc.get("riderText"));
					} catch (Exception e1) {
						System.out.println("--- Error : insertUlrprider 2 : "+rc.get("rpNo")+" "+rc.get("seqNo")+" "+rc.get("riderText")+" : "+e1.getMessage());
					}
				} else {
					rc.set("seqNo",text);
					rc.set("riderText",st[1]);
					try {
						policyData.insertUlrprider(user,UlrpriderRecord.getUlrpriderBean(rc));
						System.out.println("--- insertUlrprider 3 OK : "+rc.get("rpNo")+" "+rc.get("seqNo")+" "+rc.get("riderText"));
					} catch (Exception e) {
						System.out.println("--- Error : insertUlrprider 3 : "+rc.get("rpNo")+" "+rc.get("seqNo")+" "+rc.get("riderText")+" : "+e.getMessage());
					}
				}
			}

		} catch (Exception e) {
			seq++;
			result.addElement(new String[] { M.itoc(seq), "orctrl", e.getMessage() });
		}
		return;
	}

	/**
	 * Writes one row per rider per slot instead of a text: the key is rpNo without its first four
	 * characters plus the slot period, together with riderType. ipm is used only for its length,
	 * firstPay.
	 */
	public void insertULIPReceipt(Vector rp, Record appInfo) {
		Record rc;
		String text, st[];
		XTempList v;

		try {
			int ipm[] = new int[M.ctoi(appInfo.get("firstPay"))];
			System.out.println("rp ulip = "+rp.size()+" "+appInfo.get("rpNo"));
			text = "000000000";
			for (int i=0; i<ipm.length; i++) {
				text = getPayPeriod(appInfo.get("mode"),M.itoc(i+1));

				// All of the slot's existing rows are deleted before its riders are inserted, so a
				// slot with no matching entries is left empty.
				v = policyData.selectUliprpriderByRpNo(appInfo.get("rpNo").substring(4)+text);
				for(boolean u = v.first(); u; u = v.next()) {
					try {
						policyData.deleteUliprprider(user,v.get("rpNo"),v.get("riderType"));
						System.out.println("--- deleteUliprprider OK : "+v.get("rpNo")+" "+v.get("riderType"));
					} catch (Exception e1) {
						System.out.println("--- Error : deleteUliprprider : "+v.get("rpNo")+" "+v.get("riderType")+" : "+e1.getMessage());
					}
				}
				for (int j=0; j<rp.size(); j++) {
					st = (String[])rp.elementAt(j);
					System.out.println(text.substring(2)+" "+(i+1)+"d "+st[0]+" "+st[1]+" "+st[2]+" "+st[3]);

					if (M.ctoi(text.substring(2)) != M.ctoi(st[0]))
						continue;
					System.out.println("YEST");
					rc = UliprpriderRecord.getRecord(UliprpriderBean.newInstance());
					rc.set('0');
					rc.set("rpNo",appInfo.get("rpNo").substring(4)+text);
					// The life rider is stored as "RPP", and any type containing "TO" is stored as
					// "TP".
					if (RiderType.isLife(st[1]))
						rc.set("riderType","RPP");
					else if (st[1].indexOf("TO")>=0)
						rc.set("riderType","TP");
					else
						rc.set("riderType",st[1]);
					System.out.println("YEST 1");
					// The first character of premium and extra is dropped before storing; extra is
					// set only when it is not blank.
					rc.set("premium",st[2].substring(1));
					if (st[3].trim().length()>0)
						rc.set("extraPremium",st[3].substring(1));

					try {
						policyData.insertUliprprider(user,UliprpriderRecord.getUliprpriderBean(rc));
						System.out.println("-- insertUliprprider OK : "+rc.get("rpNo")+" "+rc.get("riderType")+" "+rc.get("premium")+" "+rc.get("extraPremium"));
					} catch (Exception e) {
						System.out.println("--- Error : insertUliprprider : "+rc.get("rpNo")+" "+rc.get("riderType")+" "+rc.get("premium")+" "+rc.get("extraPremium")+" : "+e.getMessage());
					}
				}
			}
		} catch (Exception e) {
			seq++;
			result.addElement(new String[] { M.itoc(seq), "orctrl", e.getMessage() });
			System.out.println("err - "+e.getMessage());
		}
		return;
	}

	/**
	 * Returns premium plus extra of the first life entry in a flat rp list, or a 15-character
	 * fallback from M.clears('0',15) when there is none.
	 */
	String  getLife(Vector rp) {
		for (int i=0; i<rp.size(); i++) {
			String[] st = (String[])rp.elementAt(i);
			if (RiderType.isLife(st[1]))
				return st[2]+st[3];
		}
		return M.clears('0',15);
	}

	String  getPayPeriod(String mod, String str) {
		int             m = M.ctoi(mod);
		// Mode 0 is treated as 12 slots per year and mode 9 as 1; any other value is used as it
		// is. A value of 0 or less leaves month above m from the first step, so every slot moves
		// on a year.
		m = m==0 ? 12 : (m==9 ? 1 : m);
		int             s = M.ctoi(str);
		int             month = 0;
		int             year = 1;

		// Counts str slots: month wraps to 1 and year goes up each time it would pass m. For m = 4
		// and str 6, the result is year 2, month 2, each set to two characters.
		for (int i=1; i<=s; i++) {
			month = month+1;
			if (month>m) {
				month = 1;
				year = year+1;
			}
		}
		return M.setlen(M.itoc(year),2)+M.setlen(M.itoc(month),2);
	}

	/**
	 * Adds str months to the YYYYMM part of eff. If str is all '0', eff's first six characters
	 * come back as they are. For example, eff "20231115" with str 3 steps through 12, then 1 of
	 * the next year, then 2, giving year 2024 and month 2.
	 */
	String  findPayperiod(String eff, String str) {
		int             m, y, mo;

		if (M.itis(str,'0')) {
			return eff.substring(0,6);
		}
		m = M.ctoi(str);
		y = M.ctoi(eff.substring(0,4));
		mo = M.ctoi(eff.substring(4,6));
		while(m-- > 0) {
			mo = mo+1;
			if (mo>12) {
				mo = 1;
				y = y+1;
			}
		}
		return M.setlen(M.itoc(y),4)+M.setlen(M.itoc(mo),2);
	}
}
