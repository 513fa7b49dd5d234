/*
 * Works out, for each pay period and rider type of a policy, how the premium the underwriting
 * calculation expects differs from the premium on the policy's receipts, and turns any amount
 * still due into commission rows. All the work runs in the constructor. initVariable loads the
 * application and master records and builds two keyed temp files. Mpremium periods fill the "post"
 * columns of temp, and each receipt's rider breakdown fills the "master" columns through
 * insertMasterTemp. insertPremForUnw then compares the two sides, pools overpayments into a
 * netting amount, writes amounts due into rdTemp, spends the netting against rdTemp and prices
 * commission. Callers read the results afterwards through getChangeDetail and getPremiumDetail.
 */
package rte.bl.underwrite.application;

import insure.Mpremium;
import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.ExtraYYMMBean;
import layout.bean.cunderwrite.ExtraYYMMRecord;
import layout.bean.cunderwrite.HdpdYYMMBean;
import layout.bean.cunderwrite.HdpdYYMMRecord;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.HridYYMMRecord;
import layout.master.Rrprider;
import layout.receipt.Rirctrl;
import layout.receipt.Rirprider;
import layout.receipt.Rorctrl;

import manit.Layout;
import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectExtraYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostrpadjustCunderwrite;
import rte.bl.underwrite.servicerequest.external.ReceiptService;

import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;

public class PostPremium {
	/**
	 * Local test run against one fixed policy number with ncPrem "1", printing both result
	 * vectors.
	 */
	public static void main(String agrs[]){
		try{
			PublicRte.setRemote(false);
			PostPremium pm = new PostPremium(UserInfo.getInstance(),"92006073","1");
			
			showVector("PremiumDetail",pm.getPremiumDetail());
			showVector("ChangeDetail",pm.getChangeDetail());
		}catch(Exception e){
			System.out.println("Exception = "+e.getMessage());
		}
	}
	/**
	 * Prints every record of the vector on one line each, as field=value pairs in the record's
	 * layout order.
	 */
	private static void showVector(String h,Vector vP){
		System.out.println("--------- "+h+"----------------");
		for(int i=0;i<vP.size();i++){
			Record rd = (Record)vP.get(i);			
			String field[] = rd.layout().fieldName();
			for(int j=0;j<field.length;j++){
				System.out.print(field[j]+"= "+rd.get(field[j]));				
			}
			System.out.println("");
		}
	}
	
	/**
	 * Opening netting amount; the constructors without this argument pass "0".
	 */
	private String ncPrem = "0";
	/**
	 * "I" or "O", reset in initVariable from the application's plan code; it picks the record
	 * classes and the rider-text widths used below.
	 */
	private String policyType = "O";
	/**
	 * Replaced by the master record's benefitRate and used as the second multiplier when
	 * commission is computed.
	 */
	private String benefitRate = "100";
	
	private String yymm;
	private String appno;
	private String policyNo;
	private String planCode;
	private Record trnApp;
	private Record trnKbn;
	private Record trnDpd;
	private Record trnRid;
	private Record trnExt;
	private Record fmst;
	/**
	 * Copies of the temp rows taken before insertPremForUnw zeroes matched amounts.
	 */
	private Vector<Record> vChange;
	/**
	 * Copies of the final rdTemp rows, with commission filled in.
	 */
	private Vector<Record> vPrm;
	/**
	 * Keyed by mode, payPeriod and riderType, and holds the expected (post) and receipted (master)
	 * standard and extra premiums side by side.
	 */
	public TempFile temp;
	/**
	 * Holds one row per payPeriod, premType ("A" standard, "X" extra) and riderType for amounts
	 * still due.
	 */
	public TempFile rdTemp;
	
	private UserInfo user;
	private PolicyData policyData;
	private CunderwriteCenter cunderwriteCenter;

	public PostPremium(String policyNo, UserInfo user) throws Exception {
		this(user, policyNo	);
	}
	public PostPremium(UserInfo user, String policyNo) throws Exception{
		this(user, policyNo	,"0");
	}
	public PostPremium(UserInfo user, String policyNo, String ncPrem) throws Exception{
		System.out.println("postprm 1");
		this.policyData = new PolicyData();
		this.cunderwriteCenter = new CunderwriteCenter();
		this.policyNo = policyNo;
		this.ncPrem = ncPrem;
		this.user = user;
		// Must run first, because it sets yymm, appno, trnApp, policyType and both temp files,
		// which every step below reads.
		initVariable();
		
		// hk stays null when the application has no kbn record, and it is passed to Mpremium
		// either way.
		Record hk = null;
		trnKbn = cunderwriteCenter.getHkbnYYMMRecordByApplicationNo(user, this.yymm,this.appno);
		if (trnKbn != null) {
			hk = trnKbn.copy();
		}
					
		Vector vRd = new Vector();
		Vector vDp = new Vector();
		Vector vEx = new Vector();
		
		System.out.println("postprm 2");
		XTempList xtlDpd = new SelectHdpdYYMMCunderwrite().selectByApplicationNo(this.yymm, this.appno);
		// Each row's default fields are copied into a fresh typed record, and a copy is stored so
		// later rows do not overwrite earlier entries.
		for(boolean b = xtlDpd.first(); b;b = xtlDpd.next()){
			ArrayList<String> fd = xtlDpd.getDefaultFields();
			trnDpd = HdpdYYMMRecord.getRecord(HdpdYYMMBean.newInstance());
			for(String f : fd){
				trnDpd.set(f, xtlDpd.get(f));	
			}
			vDp.add(trnDpd.copy());
		}
		
		XTempList xtlRid = new SelectHridYYMMCunderwrite().selectByApplicationNo(this.yymm, this.appno);
		for (boolean b = xtlRid.first(); b; b = xtlRid.next()) {
			ArrayList<String> fd = xtlRid.getDefaultFields();
			trnRid = HridYYMMRecord.getRecord(HridYYMMBean.newInstance());
			for(String f : fd){
				trnRid.set(f, xtlRid.get(f));	
			}
			vRd.add(trnRid.copy());
		}
		
		XTempList xtlExt = new SelectExtraYYMMCunderwrite().selectByApplicationNo(this.yymm, this.appno);
		for (boolean b = xtlExt.first(); b; b = xtlExt.next()) {
			ArrayList<String> fd = xtlExt.getDefaultFields();
			trnExt = ExtraYYMMRecord.getRecord(ExtraYYMMBean.newInstance());
			for(String f : fd){
				trnExt.set(f, xtlExt.get(f));	
			}
			vRd.add(trnExt.copy());
		}
		
		System.out.println("postprm 3");
		// Each period row from the calculation becomes a temp row with the application's mode;
		// initRecord('0') leaves the master columns at zero until receipts are added.
		Mpremium mprm = Mpremium.calForPreUnderwrite(trnApp.copy(),hk,vDp,vRd,vEx);
		System.out.println("postprm 4 "+trnApp.get("firstPay"));
		TempFile trnTmp = mprm.getSomePeriod(M.ctoi(trnApp.get("firstPay")));
		System.out.println("postprm 5 "+trnTmp.fileSize());
		for(boolean ok=trnTmp.first();ok;ok=trnTmp.next()){
			temp.newRecord();
			temp.initRecord('0');
			System.out.println("insert "+trnApp.get("mode")+" "+trnTmp.get("yrpd")+" "+trnTmp.get("standard"));
			temp.set("mode",trnApp.get("mode"));
			temp.set("payPeriod",trnTmp.get("yrpd"));
			temp.set("riderType",trnTmp.get("riderType"));
			temp.set("postPrm",trnTmp.get("standard"));
			temp.set("postExt",trnTmp.get("extra"));
			
			
			
			temp.add();
		}
		System.out.println("postprm 6");
		// The first two elements of the receipt search result are skipped, and each later element
		// is the byte image of one receipt control record, decoded as Rirctrl for industrial
		// policies and Rorctrl otherwise.
		String arRcp[] = {this.policyType,policyNo,"PBE",""};
		Vector<byte[]> vRcp = new ReceiptService().searchByPolicy(arRcp);
		System.out.println("postprm 7 size = "+vRcp.size());
		SelectPostrpadjustCunderwrite selectPostrpadjustCunderwrite = new SelectPostrpadjustCunderwrite();
		for(int i=2;i<vRcp.size();i++){
			byte[] rpbyte = (byte[])vRcp.get(i);
			Record rpRec = policyType.compareTo("I") == 0 ? new Rirctrl() : new Rorctrl();
			System.out.println("post 7.1");
			rpRec.putBytes(rpbyte);
			String yrpd = rpRec.get("payPeriod");
			// Industrial receipts always post under mode "0".
			String mode = policyType.compareTo("I") == 0 ? "0" : rpRec.get("mode");
			

			String rpNo = rpRec.get("rpNo");
			System.out.println("RPNO = "+rpRec.get("rpNo"));			
			// Ordinary receipt periods get two zeros appended, so a value such as 0305 becomes
			// 030500 and takes the same form as the period keys in temp.
			if(policyType.compareTo("O") == 0){
				yrpd = yrpd.trim()+"00";
			}
			System.out.println("postprm 8");
			
			
			// Adjustment rows for the receipt, when present, supply its rider breakdown, and the
			// receipt's own rider detail is then not read.
			boolean foundAdj = false;
			XTempList fadj = selectPostrpadjustCunderwrite.selectByRpNo(rpNo);
			for (boolean jok = fadj.first(); jok; jok = fadj.next()) {
				Vector vRdText = this.divideRiderText(policyType, fadj.get("seqNo"),fadj.get("riderText"));
				insertMasterTemp(temp,vRdText,yrpd,mode);
				foundAdj = true;
			}
			
			
			System.out.println("postprm 9");
			if(foundAdj == false){
			
				// Element 0 of the reply holds the receipt records and element 1 its rider detail
				// records.
				String[] rprd = {this.policyType,rpNo,"1"};
		      	Vector vRprd = new ReceiptService().searchRpByRpNo(rprd);
		      	Vector vdet = (Vector)vRprd.get(1);
		      	Vector vrc = (Vector)vRprd.get(0);
		      	
		      	System.out.println("RP RIDER SIZE = "+vdet.size());
		      	System.out.println("RP  SIZE = "+vrc.size());
			
		      	// With no rider detail, or for a PA plan, the whole receipt becomes one row.
		      	// Industrial policies book the full premium as life with zero extra. Ordinary
		      	// policies split premium into standard and extra, so premium 1200 with extraPrem
		      	// 200 gives 1000 and 200, booked under the plan's first rider type for PA and
		      	// under LIFE otherwise.
		      	if(vdet.isEmpty() || PlanType.isPAPlan(planCode)){
					Vector vRdText = new Vector();
					if(policyType.compareTo("I") == 0)vRdText.add(new String[]{RiderType.LIFE,rpRec.get("premium"),"0"});
					else{
						if(PlanType.isPAPlan(planCode)){
								String[] rdType = PlanSpec.getPlan(planCode).riderType();
								String acccode = rdType[0];
								vRdText.add(new String[]{acccode,M.subnum(rpRec.get("premium"),rpRec.get("extraPrem")),rpRec.get("extraPrem")});	
						}else{
							vRdText.add(new String[]{RiderType.LIFE,M.subnum(rpRec.get("premium"),rpRec.get("extraPrem")),rpRec.get("extraPrem")});
						}
							}
					insertMasterTemp(temp,vRdText,yrpd,mode);
		      	}else{
	      			for(int r=0;r<vdet.size();r++){
	      			byte[] rdbyte = (byte[])vdet.get(r);
	      		       System.out.println("byte length = "+rdbyte.length);
	      			Record rdRec = null;
	      			if(policyType.compareTo("I") == 0){
	      				rdRec = new Rirprider();
	      			}else rdRec = new Rrprider();
	      			
	      		       System.out.println("rider length = "+rdRec.layout().size());
	      			rdRec.putBytes(rdbyte);
	      		       System.out.println("RD TExT = "+rdRec.get("riderText"));
	      			// An industrial rider record with blank rider text is booked as all-life
	      			// premium with zero extra.
	      			if(policyType.compareTo("I") == 0 && rdRec.get("riderText").trim().length() == 0){
	      				Vector vRdText = new Vector();
	      				vRdText.add(new String[]{RiderType.LIFE,rpRec.get("premium"),"0"});
	      				insertMasterTemp(temp,vRdText,yrpd,mode);
	      			}else{
	      				Vector vRdText = this.divideRiderText(policyType, rdRec.get("seqNo"),rdRec.get("riderText"));
	      				insertMasterTemp(temp,vRdText,yrpd,mode);
	      			}
	      		}
			}

		}
	}
	System.out.println("postprm 10");
	// This snapshot comes before insertPremForUnw, so it still shows both sides as accumulated.
	for(boolean ok=temp.first();ok;ok=temp.next()){
		vChange.add(temp.tempRecord().copy());
	}
	System.out.println("postprm 11");
	insertPremForUnw(trnApp.copy(),temp);
	System.out.println("postprm 12");
   }//end construction
	
	/**
	 * Looks up key 0 with mode, period and rider type joined together. A match adds the receipt
	 * amounts to the existing master columns; otherwise a new row starts with zero post amounts.
	 * Several receipts for one period therefore sum into one row.
	 */
	private void insertMasterTemp(TempFile temp,Vector vRd,String yrpd,String mode){
				  	
		for(int i=0;i<vRd.size();i++){
			String[] rd = (String[])vRd.get(i);
			if(temp.equal(mode+yrpd+rd[0])){
				temp.set("masterPrm",M.addnum(temp.get("masterPrm"),rd[1]));
				temp.set("masterExt",M.addnum(temp.get("masterExt"),rd[2]));
				temp.update();
			}else{
				temp.newRecord();
				temp.initRecord('0');
				temp.set("mode",mode);
				temp.set("payPeriod",yrpd);
				temp.set("riderType",rd[0]);
			
				temp.set("masterPrm",rd[1]);
				temp.set("masterExt",rd[2]);
				temp.add();

			}
		}
	}
	/**
	 * Splits fixed-width rider text into {riderType, standard, extra} triples. Ordinary entries
	 * are 18 characters (3 type, 9 standard, 6 extra) and industrial entries are 10 (3, 4, 3).
	 * Sequence "1" text starts with a life block without a type code (15 or 7 characters). That
	 * block is emitted as LIFE only when either amount is non-zero. For ordinary seq 1 text of 33
	 * characters, the life block is characters 0–14 and one rider follows at 15. Text whose length
	 * past fx is not a whole number of entries makes substring throw
	 * StringIndexOutOfBoundsException.
	 */
	private Vector divideRiderText(String policyType,String seq,String rdText){
		Vector vRd = new Vector();
		int fx = (M.cmps(seq,"1") == 0 ? (policyType.compareTo("O") == 0 ? 15 : 7) : 0);			
		int nx = (policyType.compareTo("O") == 0 ? 18 : 10);
		int sl = (policyType.compareTo("O") == 0 ? 9 : 4);
		int xl = (policyType.compareTo("O") == 0 ? 6 : 3);
		if(fx != 0){
 			String lifeStd = rdText.substring(0,sl);
	 		String lifeExt = rdText.substring(sl,sl+xl);
     		    if((M.cmps(lifeStd,"0") != 0 || M.cmps(lifeExt,"0") != 0)){
				vRd.add(new String[]{RiderType.LIFE,lifeStd,lifeExt});	
			}
	      }
			for(int x = fx;x<rdText.length();x+=nx){
		 		String rdType = rdText.substring(x,x+3);
				String prem   = rdText.substring(x+3,x+3+sl);
	 			String xprm   = rdText.substring(x+3+sl,x+3+sl+xl);
	 			vRd.add(new String[]{rdType,prem,xprm});	
	 	}
		return vRd;		
		
	}
	/**
	 * Case -1 means the receipts exceed the expected amount. For post 800 and master 1000, netting
	 * grows by 200 and both sides are zeroed. Case 1 means an amount is still due. For post 1000
	 * and master 800, an "A" row of 200 is added. Equal amounts add nothing. Extra premiums follow
	 * the same rules and produce "X" rows.
	 */
	private void insertPremForUnw(Record ap,TempFile temp) throws Exception{
		String netting = ncPrem;
		System.out.println("TEMP SIZE = "+temp.fileSize()+" "+netting);
		for(boolean ok=temp.first();ok;ok=temp.next()){
			CFile.showRecord(temp.tempRecord());
			int std = M.cmps(temp.get("postPrm"),temp.get("masterPrm"));
			System.out.println(netting+" STD = "+std+" "+temp.get("postPrm")+" "+temp.get("masterPrm"));
			switch(std){
				case -1:
					netting = M .addnum(netting,M.subnum(temp.get("masterPrm"),temp.get("postPrm")));	
					temp.set("postPrm","0");
					temp.set("masterPrm","0");
					break;
				case 1:
					this.insertRiderTemp(rdTemp,temp.tempRecord(),"A",temp.get("postPrm"),temp.get("masterPrm"));
					break;
				default:
					
			}
			int ext = M.cmps(temp.get("postExt"),temp.get("masterExt"));
			switch(ext){
				case -1:
					netting = M.addnum(netting,M.subnum(temp.get("masterExt"),temp.get("postExt")));
					temp.set("postExt","0");	
					temp.set("masterExt","0");
					break;
				case 1:
					this.insertRiderTemp(rdTemp, temp.tempRecord(),"X",temp.get("postExt"),temp.get("masterExt"));
					break;
				default:
					
			}
			temp.update();
		}
		System.out.println("End Temp "+netting);
		
		// "A" rows get a commission rate, also when nothing was overpaid, so key 1 (payPeriod,
		// commRate) can order them. Netting is spent only when something was overpaid.
			for(boolean ok=rdTemp.first();ok;ok=rdTemp.next()){
				if(rdTemp.get("premType").compareTo("A") == 0){
					// Ordinary commission lookups use only the first four characters of the
					// six-character period.
					String yrpd = (policyType.compareTo("O") == 0 ? rdTemp.get("payPeriod").substring(0, 4) : rdTemp.get("payPeriod"));
					
					String cmRate = SMFunction.getCommsRate(ap.get("planCode"), policyType, rdTemp.get("riderType"), ap.get("payDate"), ap.get("insureAge"), yrpd, ap.get("branch"), ap.get("payDate"));
					rdTemp.set("commRate",cmRate);
					rdTemp.update();
				}
			}
		// With key 1 in effect, last() is the row with the highest payPeriod and then commRate, so
		// netting is spent from there backwards. For netting 300, a last row of 200 is deleted,
		// leaving 100, and a next row of 500 drops to 400, leaving 0. The loop also stops once
		// rdTemp is empty, and any netting left over is dropped.
		if(M.cmps(netting,"0")>0){
			rdTemp.changeKey(1);
			while(M.cmps(netting,"0") >0 && rdTemp.last()){
				System.out.println(rdTemp.get("riderType")+" "+rdTemp.get("premium")+" "+netting);
				if(M.cmps(rdTemp.get("premium"),netting) > 0){
					rdTemp.set("premium",M.subnum(rdTemp.get("premium"),netting));
					rdTemp.update();
					netting = "0";
				}else{
					netting = M.subnum(netting,rdTemp.get("premium"));
					rdTemp.delCurrent();
				}
				
			}
			
		}
		System.out.println("xx No OF TEMP : "+rdTemp.fileSize());
		for(boolean ok=rdTemp.first();ok;ok=rdTemp.next()){
			// Only "A" rows ever receive a commRate, so "X" rows keep the zero commission set by
			// initRecord.
			if(M.cmps(rdTemp.get("commRate"),"0")>0){

				// The premium is multiplied by commRate passed through M.endot with 4, then by
				// benefitRate passed through M.endot with 2, and each product is kept to two
				// decimals.
				String comAmt = M.multiply(rdTemp.get("premium"), M.endot(rdTemp.get("commRate"),4),2);
				comAmt = M.multiply(comAmt,M.endot(this.benefitRate,2),2);
				rdTemp.set("commission",comAmt);
				rdTemp.update();
			}	
			CFile.showRecord(rdTemp.tempRecord());
			vPrm.add(rdTemp.tempRecord().copy());	      			
      	}
	}
	/**
	 * Records newPrm minus oldPrm under key 0 (payPeriod + premType + riderType), adding it to an
	 * existing row so repeated keys accumulate.
	 */
	private void insertRiderTemp(TempFile rdTemp,Record rc,String premType,String newPrm,String oldPrm){
		String payPeriod = rc.get("payPeriod");
		String riderType = rc.get("riderType");
		String premium   = M.subnum(newPrm,oldPrm);
		
		String key = payPeriod+premType+riderType;
		if(rdTemp.equal(key)){
			rdTemp.set("premium",M.addnum(rdTemp.get("premium"),premium));
			rdTemp.update(); 
		}else{
			rdTemp.newRecord();
			rdTemp.initRecord('0');
			rdTemp.set("payPeriod",payPeriod);
			rdTemp.set("premType" ,premType);
			rdTemp.set("riderType",riderType);
			rdTemp.set("premium"  ,premium);
			rdTemp.add();
		}		
	}
	/**
	 * Empty until the constructor finishes.
	 */
	public Vector getChangeDetail(){
		return this.vChange;
	}
	public Vector getPremiumDetail(){
		return this.vPrm;
	}
	
	private void initVariable() throws Exception{
		this.vChange = new Vector();
		this.vPrm = new Vector();	//field = [YRPD,PREMTYPE,RIDERTYPE,PREMIUM,COMMRATE,COMMISION]
		this.yymm = "0000";
		// The application is looked up under period "0000" and number "S" followed by the policy
		// number.
		this.appno = "S"+this.policyNo;
		// A missing application or master record throws, so the object is never built half-loaded.
		trnApp = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(this.user, this.yymm,this.appno);
		if (trnApp == null) {
			throw new Exception("Application Not Found");
		}
		policyType = PlanType.isIndustrialPlan(trnApp.get("planCode")) ? "I" : "O";
		fmst = policyType.compareTo("I") == 0 ? policyData.getIndmastRecordByPolicyNo(this.user, this.policyNo) : policyData.getOrdmastRecordByPolicyNo(this.user, this.policyNo);
		if(fmst == null){
			throw new Exception(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e2b\u0e25\u0e31\u0e01"));
		}
		this.planCode = fmst.get("planCode");
		this.benefitRate = fmst.get("benefitRate");
		
		Layout lay = new Layout();
		lay.field("mode",'T',1);
		lay.field("payPeriod",'T',6);
		lay.field("riderType",'T',4);
		lay.field("masterPrm",'N',9);
		lay.field("masterExt",'N',9);
		lay.field("postPrm",'N',9);
		lay.field("postExt",'N',9);
		Record rd = new Record();
		rd.setLayout(lay);
		rd.setBuffer();
		this.temp = new TempFile(rd);
		// Key 0 is used for lookups in insertMasterTemp.
		this.temp.setNoOfKey(2);
		this.temp.setKey(0,new String[]{"mode","payPeriod","riderType"});
		this.temp.setKey(1,new String[]{"riderType"});
		
		Layout lo = new Layout();
		lo.field("payPeriod",'T',6);
		lo.field("premType",'T',1);
		lo.field("riderType",'T',3);
		lo.field("premium",'N',9);
		lo.field("commRate",'N',5);
		lo.field("commission",'N',10,2);
		Record rc = new Record();
		rc.setLayout(lo);
		rc.setBuffer();
		this.rdTemp = new TempFile(rc);
		// Key 0 serves insertRiderTemp lookups, and key 1 (payPeriod, commRate) fixes the order in
		// which netting is spent.
		this.rdTemp.setNoOfKey(2);
		this.rdTemp.setKey(0,new String[]{"payPeriod","premType","riderType"});
		this.rdTemp.setKey(1,new String[]{"payPeriod","commRate"});
	}
	
}
