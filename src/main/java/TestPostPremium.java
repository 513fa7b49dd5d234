/*
 * Compares, for one policy, the premium due per mode, pay period and rider with the premium
 * recorded on its receipts, and turns each difference into rider premium rows with commission. All
 * the work happens in the constructor. initVariable opens the underwriting and master files and
 * builds two temp files. The calculated premium schedule fills the post fields of temp. Receipts
 * from the remote search fill its master fields. insertPremForUnw then compares the two and fills
 * rdTemp. getChangeDetail and getPremiumDetail return vectors that only the constructor fills.
 */
import insure.Mpremium;
import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import layout.receipt.Rirctrl;
import layout.receipt.Rirprider;
import layout.receipt.Rorctrl;
import layout.receipt.Rrprider;

import manit.Layout;
import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;

public class TestPostPremium {
	/**
	 * Expects a policy number and a starting amount as arguments. Missing arguments or any failure
	 * below only print the exception message. Remote calls are switched off before any file is
	 * opened.
	 */
	public static void main(String[] aa) {
		try {
			PublicRte.setRemote(false);
			TestPostPremium t = new TestPostPremium(aa[0],aa[1]);
			showVector("PremiumDetail",t.getPremiumDetail());
			showVector("ChangeDetail",t.getChangeDetail());
		} catch (Exception x) {
			System.out.println("Exception = "+x.getMessage());
		}
	}
	
	/**
	 * Prints each record's fields as name=value with no separator between fields, one record per
	 * line; every element must be a Record.
	 */
	private static void showVector(String msg,Vector v) {
		System.out.println("--------- "+msg+"----------------");
		for (int i=0; i < v.size(); i++) {
			Record r = (Record) v.get(i);
			String [] sf = r.layout().fieldName();
			for (int k=0; k < sf.length; k++) {
				System.out.print(sf[k] + "= " + r.get(sf[k]));
			}
			System.out.println("");
		}
	}
	//------------------------------------------------------------------------//
	//------------------------------------------------------------------------//
	//------------------------------------------------------------------------//
	//----------------- Start Process ----------------------------------------//
	//------------------------------------------------------------------------//
	public TestPostPremium(String appno) throws Exception  {
		this(appno,"0");
	}
	/**
	 * ncprem seeds the running amount nc in insertPremForUnw, which later absorbs any receipt
	 * amount that exceeds the premium due.
	 */
	public TestPostPremium(String policyNo,String ncprem) throws Exception {
		System.out.println("postprm 1");
		this.policyNo = policyNo;
		this.ncPrem = ncprem;
		//1.1 Initial Variable
		initVariable();
		//2.1 Read Record From File
		Record mtrnkbn = trnKbn.equal(appno) ? (Record) trnKbn.copy() : null;
		Vector vRid = new Vector();
		Vector vDpd = new Vector();
		Vector vExt = new Vector();
		System.out.println("postprm 2");	
		// Each of these three loops starts at the application-number key search and stops at the
		// first record whose applicationNo differs, collecting copies of the matching records.
		for (boolean b = trnDpd.great(appno) ; b && trnDpd.get("applicationNo").compareTo(appno) == 0;b=trnDpd.next()) {
			vDpd.add(trnDpd.copy());
		}
		for (boolean b = trnRid.great(appno) ; b && trnRid.get("applicationNo").compareTo(appno) == 0;b=trnRid.next()) {
			System.out.println("riderType="+trnRid.get("riderType"));
			vRid.add(trnRid.copy());
		}
		for (boolean b = trnExt.great(appno) ; b && trnExt.get("applicationNo").compareTo(appno) == 0;b=trnExt.next()) {
			vExt.add(trnExt.copy());
		}
		System.out.println("postprm 3");
		//2.2 Calculate	
		Mpremium premium = Mpremium.calForPreUnderwrite((Record)trnApp.copy(), (Record) mtrnkbn, vDpd, vRid, vExt);
		System.out.println("postprm 4 "+trnApp.get("firstPay"));
		// firstPay picks the set of periods. Each period row becomes a temp row with only the post
		// fields set, so its master fields stay zero until receipts add to them.
		TempFile tmpPM = premium.getSomePeriod(M.ctoi(trnApp.get("firstPay")));
		System.out.println("postprm 5 "+tmpPM.fileSize());
		for (boolean b = tmpPM.first() ; b ;b=tmpPM.next()) {
			temp.newRecord();
			temp.initRecord('0');
			System.out.println("insert "+trnApp.get("mode") +" "+tmpPM.get("yrpd")+" "+tmpPM.get("standard"));
			temp.set("mode",trnApp.get("mode"));
			temp.set("payPeriod",tmpPM.get("yrpd"));
			temp.set("riderType",tmpPM.get("riderType"));
			temp.set("postPrm",tmpPM.get("standard"));
			temp.set("postExt",tmpPM.get("extra"));
			temp.add();
		}
		System.out.println("postprm 6");
		//3. Scan Receipt		
		Result r = PublicRte.getResult("searchreceipt", "rte.search.receipt.SearchByPolicy",new String [] { policyType,policyNo,"PBE",""}); 
		if (r.status() != 0) {
			throw new Exception(r.value().toString());
		}
		System.out.println("postprm 7");
		Mrecord mrpAdjust = CFile.opens("cunderwrite","postrpadjust");
		
		Vector vObj = (Vector) r.value();
		System.out.println("postprm 7 size = "+vObj.size());
		for (int i=2; i < vObj.size(); i++) {
			byte[] b = (byte []) vObj.get(i);
			// The receipt layout depends on the policy type: Rirctrl for industrial, Rorctrl
			// otherwise.
			Record rpFile = policyType.compareTo("I") == 0 ? (Record) new Rirctrl() : (Record) new Rorctrl();
			System.out.println("post 7.1");
			rpFile.putBytes(b);
			String payPeriod = rpFile.get("payPeriod"); 
			// Industrial receipts always use mode "0". Ordinary receipts get "00" appended to the
			// trimmed period, e.g. "1203" becomes "120300", so keys match the 6-character
			// payPeriod field.
			String mode = policyType.compareTo("I") == 0 ? "0" : rpFile.get("mode");
			String rpno = rpFile.get("rpNo");
			System.out.println("RPNO = "+rpno);
			//1.1000 ตั้งข้อมูลลง Temp =>> Master Plan
			// insert Data From Receipt /Adjust
			payPeriod = policyType.compareTo("O") == 0 ? payPeriod.trim() +"00" : payPeriod;
			System.out.println("postprm 8");
			//1.2000 ตั้งข้อมูลลง Temp =>> Rider
			boolean notRP = true;
			// Adjustment records for this rpNo take the place of the receipt's own riders. If any
			// exist, notRP turns false and the rider search below is skipped.
			for (boolean b1 = mrpAdjust.equalGreat(rpno) ; b1 && mrpAdjust.get("rpNo").compareTo(rpno) == 0;b1=mrpAdjust.next()) {
				//1.1100 Divide Rider Text.	
				Vector vRider = divideRiderText(policyType,mrpAdjust.get("seqNo"),mrpAdjust.get("riderText"));
				//1.1200 ตั้งตำแหน่งลง Temp
				System.out.println("insertMasterTemp 1");
				insertMasterTemp(temp,vRider,payPeriod,mode);
				notRP = false;
			}

			System.out.println("postprm 9");	
			if (notRP){
				// The result value holds the header vector at index 0 and the rider byte records
				// at index 1.
				Result r1 = PublicRte.getResult("searchreceipt", "rte.search.receipt.SearchRpByRpNo",new String [] { policyType,rpno,"1"}); 
				if (r1.status() != 0) {
					throw new Exception(r1.value().toString());
				}
				Vector vrRider = (Vector) r1.value();
				Vector v2 = (Vector) vrRider.get(1);
				Vector vHead = (Vector) vrRider.get(0);
				System.out.println("RP RIDER SIZE = "+v2.size());
				System.out.println("RP  SIZE = "+vHead.size());

				// With no rider records, or for a PA plan, the whole receipt goes into one row.
				// Industrial puts the full premium to LIFE with zero extra. Ordinary splits it,
				// e.g. premium 1000 and extraPrem 200 give standard 800 and extra 200, under the
				// plan's first rider type for PA plans and LIFE otherwise.
				if  (v2.isEmpty() || PlanType.isPAPlan(planCode)) {
					Vector vRider = new Vector();
					if (policyType.compareTo("I") == 0) {
						vRider.add(new String [] {RiderType.LIFE,rpFile.get("premium"),"0"});
					} else {
						if (PlanType.isPAPlan(planCode)) {
							String [] f =  PlanSpec.getPlan(planCode).riderType();
							vRider.add(new String [] {f[0],M.subnum(rpFile.get("premium"), rpFile.get("extraPrem")),rpFile.get("extraPrem")});
						} else {
							vRider.add(new String [] {RiderType.LIFE,M.subnum(rpFile.get("premium"), rpFile.get("extraPrem")),rpFile.get("extraPrem")});
						}
					}
					System.out.println("insertMasterTemp 2");
					insertMasterTemp(temp,vRider,payPeriod,mode);
				} else {
					for (int k=0;k < v2.size(); k++) {
						byte[] b1 = (byte []) v2.get(k);
						System.out.println("byte length = "+b1.length);
						Record rd = null;
						if (policyType.compareTo("I") == 0) {
							rd = (Record) new Rirprider();
						} else {
							rd = (Record) new Rrprider();
						}
						System.out.println("rider length = "+rd.layout().size());
						rd.putBytes(b1);
						System.out.println("RD TExT = "+rd.get("riderText"));
						// An industrial rider record with blank text falls back to LIFE carrying
						// the full receipt premium.
						if (policyType.compareTo("I") == 0 && rd.get("riderText").trim().length() == 0) {
							Vector vRider = new Vector();
							vRider.add(new String [] {RiderType.LIFE,rpFile.get("premium"),"0"});
							System.out.println("insertMasterTemp 3");
							insertMasterTemp(temp,vRider,payPeriod,mode);
						} else {
							Vector vRider = divideRiderText(policyType,rd.get("seqNo"),rd.get("riderText"));
							System.out.println("insertMasterTemp 4");
							insertMasterTemp(temp,vRider,payPeriod,mode);
						}
					}
				}
			}
		}
		System.out.println("postprm 10");
		//insert all TempFile>>>>>> Vector
		for (boolean b = temp.first() ; b ;b=temp.next()) {
			vChange.add((Record) temp.tempRecord().copy());		
		}
		System.out.println("postprm 11");
		// function process the postPrm and masterPrm
		insertPremForUnw(trnApp.copy(),temp);
		System.out.println("postprm 12");
	}
	/**
	 * Each element is {riderType, standard, extra}. A row already keyed by
	 * mode+payPeriod+riderType accumulates the amounts, so repeated receipts for the same period
	 * and rider add up.
	 */
	private void insertMasterTemp(TempFile t,Vector vRider,String payPeriod,String mode) {
		for (int k = 0 ; k < vRider.size(); k++) {
			String [] ss = (String  []) vRider.get(k);
			if (t.equal(mode+payPeriod+ss[0])) {
			   t.set("masterPrm",M.addnum(t.get("masterPrm"),ss[1]));
			   t.set("masterExt",M.addnum(t.get("masterExt"),ss[2]));
			   t.update();
			} else {
			   	t.newRecord();
			   	t.initRecord('0');
			   	t.set("mode",mode);
			   	t.set("payPeriod",payPeriod);
			   	t.set("riderType",ss[0]);
			   	t.set("masterPrm",ss[1]);
			   	t.set("masterExt",ss[2]);
			   	t.add();
			}
		}
	}

	/**
	 * A seqNo of 1 means the text starts with a LIFE block: 9+6 characters for ordinary and 4+3
	 * for industrial, which gives ncut1. Each following entry holds a 3-character rider code plus
	 * the two amounts, so it spans 18 or 10 characters (ncut2). For example, an industrial text of
	 * 27 characters gives the LIFE block at 0 and entries at 7 and 17. A LIFE block with both
	 * amounts zero is dropped. The text after the head must hold whole entries, or substring
	 * throws.
	 */
	private Vector divideRiderText(String plType,String seqNo,String riderText) {
		Vector v = new Vector();
		int ncut1 = M.cmps(seqNo,"1") == 0 ? (plType.compareTo("O") == 0 ? 15 : 7 ) : 0;
 		int ncut2 = plType.compareTo("O") == 0 ? 18 : 10;
		int n1 = plType.compareTo("O") == 0 ? 9 : 4; 
		int n2 = plType.compareTo("O") == 0 ? 6 : 3; 
		if (ncut1 != 0) {
			String s1 = riderText.substring(0,n1);
			String s2 = riderText.substring(n1,n1+n2);
			if (M.cmps(s1,"0") != 0 || M.cmps(s2,"0") != 0) {
				v.add(new String [] { RiderType.LIFE,s1,s2});
			}
		}
		for (int k=ncut1; k < riderText.length(); k+=ncut2) {
			String sRider = riderText.substring(k,k+3);
			String s1 = riderText.substring(k+3,k+3+n1);
			String s2 = riderText.substring(k+3+n1,k+3+n1+n2);
			v.add(new String [] { sRider,s1,s2});			
		}
		return v;
	}
	private void insertPremForUnw(Record tApp ,TempFile temp) throws Exception {
		String nc = ncPrem;
		System.out.println("TEMP SIZE = "+temp.fileSize()+" "+nc);
		for (boolean b = temp.first() ; b ; b = temp.next()) {
			CFile.showRecord(temp.tempRecord());
			// When received exceeds due, e.g. post 300 and master 500, the 200 is added to nc and
			// both fields are zeroed. When due exceeds received, e.g. post 500 and master 300, an
			// "A" row of 200 goes to rdTemp. Equal amounts change nothing. The extra amounts below
			// follow the same rule with type "X".
			int n = M.cmps(temp.get("postPrm"),temp.get("masterPrm"));
			System.out.println(nc+" "+"STD = "+n+" "+temp.get("postPrm")+" "+temp.get("masterPrm"));
			switch (n) {
				case -1 :
						 nc = M.addnum(nc,M.subnum(temp.get("masterPrm"),temp.get("postPrm"))); 
						 temp.set("postPrm","0");
						 temp.set("masterPrm","0");
						break;
				case  1 :insertRiderTemp(rdTemp,temp.tempRecord(),"A",temp.get("postPrm"),temp.get("masterPrm"));
						 break;
			}
			// Extra
			n = M.cmps(temp.get("postExt"),temp.get("masterExt"));
			switch (n) {
				case -1 :
						  nc = M.addnum(nc,M.subnum(temp.get("masterExt"),temp.get("postExt"))); 
						  temp.set("postExt","0");
						  temp.set("masterExt","0");
						break;
				case  1 :insertRiderTemp(rdTemp,temp.tempRecord(),"X",temp.get("postExt"),temp.get("masterExt"));
						 break;
			}
			temp.update();
		}
		System.out.println("End Temp "+nc);
		// ค่า Comission
			// Commission rates are looked up only for standard surplus rows, also when nothing
			// was overpaid; extra rows keep a zero rate.
			for (boolean b=rdTemp.first() ; b; b = rdTemp.next()) {
				if (rdTemp.get("premType").compareTo("A") == 0) {
					// The ordinary payPeriod carries the two appended characters, so only its
					// first four are passed, e.g. 120300 gives 1203.
					String pp = policyType.compareTo("O") == 0 ? rdTemp.get("payPeriod").substring(0,4) 
															   : rdTemp.get("payPeriod");
																					// plancode,ptype,rtype,pdate,age,paym,branch,paydate
					String rate = SMFunction.getCommsRate(tApp.get("planCode"),policyType,rdTemp.get("riderType"),tApp.get("payDate"),tApp.get("insureAge"),pp,tApp.get("branch"),tApp.get("payDate"));
					rdTemp.set("commRate",rate);
					rdTemp.update();
				} 
			}
		//จำนวนเงินที่ไม่สามารถนำมากระจาย ตามแพลน
		if (M.cmps(nc,"0") > 0) {
			rdTemp.changeKey(1);
			while (M.cmps(nc,"0") > 0 && rdTemp.last()) {
				System.out.println(rdTemp.get("riderType") +" "+rdTemp.get("premium") +" "+nc);
				if (M.cmps(rdTemp.get("premium"),nc) > 0) {
					rdTemp.set("premium",M.subnum(rdTemp.get("premium"),nc));
					rdTemp.update();
					nc = "0";
					break;
				}else {
					nc = M.subnum(nc,rdTemp.get("premium"));
					rdTemp.delCurrent();
				}
			}
		}
		
		System.out.println("xx No OF TEMP : "+rdTemp.fileSize());
		for (boolean b=rdTemp.first() ; b ; b=rdTemp.next()) {
			if (M.cmps(rdTemp.get("commRate"),"0") > 0) {
				// Only rows with a positive rate get a commission, from premium, rate and the
				// policy's benefitRate. Every row is still copied to vPrm, in key 1 order if the
				// leftover step ran and key 0 order otherwise.
				String sComm = M.multiply(M.multiply(rdTemp.get("premium"),M.endot(rdTemp.get("commRate"),4),2),M.endot(benefitRate,2),2);
				rdTemp.set("commission",sComm);
				rdTemp.update();
			}
			CFile.showRecord(rdTemp.tempRecord());
			vPrm.add((Record) rdTemp.tempRecord().copy());
		}
	}
	/**
	 * prem is post minus master. Rows keyed by payPeriod+premType+riderType accumulate, so the
	 * same rider and period from several temp rows add up.
	 */
	private void insertRiderTemp(TempFile t, Record tp,String prmTy,String post,String master) { 	
		String pp = tp.get("payPeriod");
		String rd = tp.get("riderType");
		String prem = M.subnum(post,master);

		if (t.equal(pp+prmTy+rd)) {	// Update
			t.set("premium",M.addnum(t.get("premium"),prem));
			t.update();
			return;
		} else {
			t.newRecord();
			t.initRecord('0');
			t.set("payPeriod",pp);
			t.set("premType",prmTy);
			t.set("riderType",rd);
			t.set("premium",prem);
			t.add(); 
		}
	}
	//--------------------------------------------------------------
	//------------ Interface Method --------------------------------
	//--------------------------------------------------------------
	public Vector getChangeDetail() {
		return (Vector) vChange;
	}
	public Vector getPremiumDetail() {
		return (Vector) vPrm;
	}
	//------------------------------------------------------------------------//
	//------------------------------------------------------------------------//
	//------------------------------------------------------------------------//
	//----------------- Local Variable ---------------------------------------//
	//------------------------------------------------------------------------//
	private String yymm , appno , policyNo,planCode;
	/**
	 * trnApp must be positioned on the application record, since the constructor and
	 * insertPremForUnw read its current fields.
	 */
	private Mrecord trnApp ,					// underwrite
					trnKbn, trnDpd, trnRid, trnExt,	// premium
					fmst;						// Mstpolicy
	private String ncPrem = "0";
	private String policyType = "O";
	private String benefitRate = "100";
	/**
	 * Keyed by mode, payPeriod and riderType, each temp row holds the received (master) and due
	 * (post) amounts for that key.
	 */
	public TempFile temp;		// Master <<== receipt	
	/**
	 * Holds one row per period, premium type ("A" standard, "X" extra) and rider for the amount
	 * still due.
	 */
	public TempFile rdTemp;	// Recalculate Rider
	//------------------------------------------------------------------------//
	//------------------------------------------------------------------------//
	//------------------------------------------------------------------------//
	//----------------- Initial Variable -------------------------------------//
	//------------------------------------------------------------------------//
	private Vector vChange , vPrm;
	/**
	 * The application key is "S" plus the policy number, in files suffixed by the fixed yymm. The
	 * application must exist before the policy type can be derived from its plan code. That type
	 * then picks the master file, where the policy must also exist. Both failures throw.
	 */
	private void initVariable() throws Exception {
		vChange = new Vector();
		vPrm = new Vector();
		
		yymm = "0000";
		appno = "S" + policyNo;
		trnApp = CFile.opens("cunderwrite","appln" + yymm);	// underwrite
		if (!trnApp.equal(appno)) {
			throw new Exception("Application Not Found");
		}
		trnKbn = CFile.opens("cunderwrite","hkbn" + yymm);
		trnDpd = CFile.opens("cunderwrite","hdpd" + yymm);
		trnRid = CFile.opens("cunderwrite","hrid" + yymm);
		trnExt = CFile.opens("cunderwrite","extra" + yymm);

		policyType = PlanType.isIndustrialPlan(trnApp.get("planCode")) ? "I" : "O";
		fmst = CFile.opens("mstpolicy",policyType.compareTo("I") == 0 ? "indmast" : "ordmast");
		if (!fmst.equal(policyNo)) { throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00cb\u00c5\u00d1\u00a1")); }
		planCode = fmst.get("planCode");
		benefitRate = fmst.get("benefitRate");
		
		Layout lo = new Layout();
		
		lo.field("mode",'T',1);
		lo.field("payPeriod",'T',6);
		lo.field("riderType",'T',4);
		
		lo.field("masterPrm",'N',9);
		lo.field("masterExt",'N',9);

		lo.field("postPrm",'N',9);
		lo.field("postExt",'N',9);
		 
		Record r = new Record();
		
		r.setLayout(lo);
		r.setBuffer();
		temp = new TempFile(r);
		temp.setNoOfKey(2);
		temp.setKey(0,new String [] { "mode" ,"payPeriod", "riderType" });
		temp.setKey(1,new String [] { "riderType"  });

		Layout lo1 = new Layout();
		lo1.field("payPeriod",'T',6);
		lo1.field("premType",'T',1);
		lo1.field("riderType",'T',3);
		lo1.field("premium",'N',9);
		lo1.field("commRate",'N',5);
		lo1.field("commission",'N',10,2);

		Record r1 = new Record();
		r1.setLayout(lo1);
		r1.setBuffer();
		rdTemp = new TempFile(r1);
		rdTemp.setNoOfKey(2);
		rdTemp.setKey(0,new String [] { "payPeriod","premType", "riderType" });
		// Key 1 orders rows by payPeriod and commRate for the leftover deduction in
		// insertPremForUnw.
		rdTemp.setKey(1,new String [] { "payPeriod", "commRate"  });
	}
}
