/*
 * Builds one row in the monthly daily-report file for a single application. It reads the
 * application from appln<yymm>, classifies it as industrial, PA or ordinary, totals rider sums and
 * premiums, and computes commission. It then deletes any existing report row for the policy and
 * inserts a freshly assembled one. It runs as an Mrte service, where result receives the period
 * and application number, or from main with the same two arguments. updateDailyReport sets yymm,
 * appno and policyType before calPremiumAndCommission reads them and fills rider and comm, so that
 * order must be kept.
 */
import insure.PlanSpec;
import insure.PlanType;
import insure.RiderPlan;
import insure.RiderSpec;
import insure.RiderType;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.urte.URTE;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.text.ThaiConsonant;
import utility.underwrite.ProcessID;

public class Updd extends Mrte {
	private char		policyType; 	//O,I,P
	private String	appno,yymm;
	/**
	 * Three rows, for accident, other and health riders, each holding a sum then a premium as
	 * numeric strings.
	 */
	private String[][]rider;
	/**
	 * Set by calPremiumAndCommission; its last three characters are dropped when written to the
	 * report.
	 */
	private String 	comm;
	
	public boolean
	paramOK(Object param) {
		return CheckParam.checkStringArray(param,2);
	}
	
	public Object 
	result(Object param) throws Exception {
		String[]	p = (String[])param;
		updateDailyReport(p[0].toString(),p[1].toString());
		return null;
	}
	
	public void
	updateDailyReport(String yymm,String appno) throws Exception {
		Mrecord	 afile,file;
		String	     dname;
		this.yymm = yymm;
		this.appno = appno;

		System.out.println("UpdateReport...1");
		//get policy from application
		afile = CFile.opens("appln"+yymm+"@cunderwrite");
		boolean b = afile.equal(appno);
		// Applications that are not found, or whose policy date is all zeros, produce no report
		// row.
		if(b == false || M.itis(afile.get("policyDate"),'0'))
			return;
		policyType =PlanType.isIndustrialPlan(afile.get("planCode"))?'I':
								PlanType.isPAPlan(afile.get("planCode"))?'P':'O'; 

		// The report file is chosen by the first six characters of the policy date.
		dname = "daily"+afile.get("policyDate").substring(0,6);
		System.out.println("dname - "+dname);

		System.out.println("UpdateReport...2"+dname);
		//calculate premium and commission
		calPremiumAndCommission(afile.copy());

		file = CFile.opens(dname+"@cunderwrite");
		String regionCode = URTE.getRegionCode(afile.get("branch"),afile.get("planCode"));
		System.out.println("regionCode = "+regionCode);

		file.start(1);
		// Any existing row for this policy is removed first, so rerunning replaces the row instead
		// of duplicating it.
		if(file.equal(afile.get("policyNo")))
			file.delete();
		System.out.println("UpdateReport...3");
		// PA policies dated before a fixed cutoff date are always reported under region "001".
		if(policyType == 'P' && M.cmps(afile.get("policyDate"),"25500528")<0)
			regionCode = "001";

		file.set(' ');
		file.set("regionCode",regionCode);
		file.set("policyType",policyType+"");
		// Only the characters after the sixth are stored, since the leading six already select the
		// report file.
		file.set("policyDate",afile.get("policyDate").substring(6));
		System.out.println("UpdateReport...3.1");
		file.set("branch",afile.get("branch"));
		file.set("policyNo",afile.get("policyNo"));
		file.set("effectiveDate",afile.get("effectiveDate"));
		// Maturity is the effective date moved forward by insureYear years.
		file.set("matureDate",DateInfo.nextYear(afile.get("effectiveDate"),M.ctoi(afile.get("insureYear"))));
		file.set("insuredName",Prename.getAbb(afile.get("preName"))+afile.get("firstName")+" "+afile.get("lastName"));
		System.out.println("UpdateReport...3.2");
		file.set("agent",afile.get("agent"));
		file.set("agentName",afile.get("saleName").trim());
		String a = URTE.getSaleStruct(afile.get("policyNo"));
		System.out.println("a "+a);
		System.out.println("UpdateReport...3.3");
		// The application's own sale name is kept when the sale structure equals a fixed text or
		// holds only slashes and spaces; otherwise the structure string is used.
		if(a.compareTo(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e2\u00a4\u00c3\u00a7\u00ca\u00c3\u00e9\u00d2\u00a7\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2"))== 0 )
			file.set("saleName",afile.get("saleName"));
		else if(a.replaceAll("/","").trim().length() == 0)
			file.set("saleName",afile.get("saleName"));	
		else 
			file.set("saleName",a);
		System.out.println("UpdateReport...3.4");
		file.set("planCode",afile.get("planCode"));
		file.set("mode",policyType=='I'?"0":afile.get("mode"));
		file.set("package",policyType=='P'?afile.get("planPA"):"0");
		file.set("lifeSum",policyType=='P'?"0":afile.get("lifeSum"));
		System.out.println("UpdateReport...3.5");
		
		// Industrial policies report lifePremium multiplied by firstPay; the others use the stored
		// totalPrem.
		String totalPremium = policyType=='I'? M.multiply(afile.get("lifePremium"),afile.get("firstPay"),0):afile.get("totalPrem");
		
		System.out.println("UpdateReport...3.6 "+totalPremium);
		
		file.set("totalPremium",totalPremium);
		file.set("accidentSum",M.setlen(rider[0][0],9));
		file.set("otherSum",M.setlen(rider[1][0],9));
		file.set("healthSum",M.setlen(rider[2][0],9));
		file.set("lifePremium",policyType=='P'? "0":afile.get("lifePremium"));
		file.set("accidentPremium",M.setlen(rider[0][1],9));
		file.set("otherPremium",M.setlen(rider[1][1],9));
		file.set("healthPremium",M.setlen(rider[2][1],9));
		
		System.out.println("UpdateReport...3.7");
		// Only ordinary policies report commission; the others get nine zeros.
		if(policyType == 'O') 
			file.set("commission",M.setlen(this.comm.substring(0,this.comm.length()-3),9));
		else
			file.set("commission",M.clears('0',9));
		
		System.out.println("UpdateReport...3.8");
		file.set("rpNo",policyType=='I'?M.clears('0',8): afile.get("rpNo"));
		file.set("tempRpNo",afile.get("tempRpNo"));
		file.set("submitNo",afile.get("submitNo"));
		file.set("payDate",afile.get("payDate"));
		file.set("age",afile.get("insureAge"));
		file.set("firstPay",afile.get("firstPay"));
		file.set("attachment",afile.get("attachment"));
		file.set("applicationNo",afile.get("applicationNo"));
		
		System.out.println("UpdateReport...3.9");
		file.set("cheque",afile.get("paymentType").compareTo("3") == 0?"Y":"N");
		file.set("difPrem", M.clears('0',10));
		file.set("medical",policyType =='O'?afile.get("medical"):"N");
		file.set("yymm",yymm);
		file.set("extraPremium",afile.get("class").compareTo("S") == 0?"Y":"N");
		file.set("licenseNo",afile.get("licenseNo"));
		System.out.println("UpdateReport...3.10");
		// Class S alone sets inform to Y. Otherwise, when there is an attachment, this
		// application's INFORM job entries are scanned, and the first remark containing a fixed
		// text sets Y.
		if(afile.get("class").compareTo("S") == 0) {
			file.set("inform","Y");
		}else{
			if(afile.get("attachment").trim().length() > 0) {
				System.out.println("UpdateReport...3.11");
				Mrecord job = CFile.opens("job"+yymm+"@cunderwrite");
				boolean bb = job.great(appno);
				while(bb && job.get("applicationNo").compareTo(appno) == 0) {
					if(job.get("processNo").compareTo(ProcessID.INFORM) == 0) {
						if(job.get("remark").indexOf(M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1")) >= 0) {
							file.set("inform","Y");
							break;
						}
					}
					bb = job.next();
				}
			}
		}
		
		System.out.println("UpdateReport...111" +afile.get("totalPaid")+" "+afile.get("totalPrem"));
		
		// When totalPaid differs from totalPrem, difPrem holds a sign and the absolute difference
		// padded to nine characters; paid 1200 against 1000 gives "+" and 200 padded. Otherwise
		// the ten zeros set earlier remain.
		if(M.cmps(afile.get("totalPaid"),afile.get("totalPrem")) != 0) {
			String sign;
			
			System.out.println("AAA 1")	;
			sign = M.cmps(afile.get("totalPaid"),afile.get("totalPrem")) > 0 ? "+":"-";
			System.out.println("BBB 1");
			String a1 = sign.charAt(0) == '+'? M.subnum(afile.get("totalPaid"),afile.get("totalPrem"))
					      : M.subnum(afile.get("totalPrem"),afile.get("totalPaid"));
			System.out.println("CCC ");
			a1 = sign + M.setlen(a1, 9);
			file.set("difPrem",a1 );
			System.out.println("FFF");
		}
		System.out.println("before insert");
		CFile.insert(file);
		System.out.println("YEH  insert ok");
	}

	private void
	calPremiumAndCommission(Record aa) throws Exception {
		// Totals are reset on every call so values from a previous application never carry over.
		rider	=  new String[][]  { {"0","0"},{"0","0"},{"0","0"}};
		comm = "0";
		Mrecord file;
		String firstPay = aa.get("firstPay");
		// Mode 0 counts as 12 payments and mode 9 as one, and firstPay is capped at that count;
		// with mode 9 and firstPay 3, firstPay becomes 1.
		String mode 		=   aa.get("mode").compareTo("0")==0?"12":
										 aa.get("mode").compareTo("9")==0?"1":aa.get("mode");
		if(M.cmps(firstPay,mode)>0) firstPay = mode;
		String comRate  = PlanSpec.getPlan(aa.get("planCode")).commissionRate("01",aa.get("insureAge"),
															aa.get("effectiveDate"));
		// A null plan rate gives zero base commission. Otherwise the base is the premium times
		// firstPay times the rate, using totalPrem for PA and lifePremium for the others.
		if(comRate == null)
			comm = "0.00";
		else if(policyType =='P')
			comm = M.multiply(M.multiply(aa.get("totalPrem"),firstPay,0),M.endot(comRate,2),2);
		else
			comm = M.multiply(M.multiply(aa.get("lifePremium"),firstPay,0),M.endot(comRate,2),2);

		file = CFile.opens("hrid"+yymm+"@cunderwrite");
		boolean bb = file.equalGreat(appno);
		while(bb && file.get("applicationNo").compareTo(appno) == 0) {
			// Rider rows with status T are skipped entirely.
			if(file.get("status").compareTo("T") == 0) {
				bb = file.next();
				continue;
			}
			RiderPlan rp = null;
			if(policyType =='O') rp = RiderSpec.riderType(file.get("riderType"));
			// DD and any accident rider go to row 0, riders starting with one of four
			// ThaiConsonant letters go to row 2, and all others go to row 1.
			if(file.get("riderType").trim().compareTo("DD") == 0 
			 || RiderType.isAnyAcc(file.get("riderType"))) {
				rider[0][0] = M.addnum(rider[0][0],file.get("sum"));
				rider[0][1] = M.addnum(rider[0][1],file.get("premium"));
			}else if(file.get("riderType").startsWith(ThaiConsonant.TRAY)
			||   file.get("riderType").startsWith(ThaiConsonant.BOAT)
			||	 file.get("riderType").startsWith(ThaiConsonant.RING)
			||	 file.get("riderType").startsWith(ThaiConsonant.TIGER)) {
				rider[2][0] = M.addnum(rider[2][0],file.get("sum"));
				rider[2][1] = M.addnum(rider[2][1],file.get("premium"));
			}else {
				rider[1][0] = M.addnum(rider[1][0],file.get("sum"));
				rider[1][1] = M.addnum(rider[1][1],file.get("premium"));
			}
			// For ordinary policies, each rider adds its premium times firstPay times its own
			// rate, which is derived from the base rate and the branch.
			if(policyType =='O') {
				//aa.effectiveDate will be used
				String rate = M.endot(rp.commissionRate("01",aa.get("effectiveDate"),comRate,aa.get("branch")),2);
				String c = M.multiply(M.multiply(file.get("premium"),firstPay,0),rate,2);
				comm = M.addnum(comm,c);
				}
			bb = file.next();
			}

			// ADC branches always end with zero commission, overriding everything computed above.
			if(Branch.isADC(aa.get("branch"))) comm ="0.00";
	}
	
	public static void main(String[] s) {
		try {
			// The application number is upper-cased before lookup.
			new Updd().updateDailyReport(s[0],s[1].toUpperCase());
			}catch(Exception e) {
			System.out.println("exce = "+e.getMessage());
			}
	}
}
