/*
 * Summarises one plan's sales over a range of months for a chosen channel and returns the count,
 * sum assured and premium for each group. paramOK guards that the parameter holds four strings.
 * result then opens the sales person, structure and rider files, getData picks a per-channel
 * reader that rebuilds tmp, and the tmp rows are returned as a Vector of String[4]. The agent
 * reader relies on getDepartCode, which needs fperson and fstr to have been opened by result
 * first.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.directmarketing.SearchReceipt;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.sales.SM;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class TestRteCheckNewProduct extends Mrte{
	static final long serialVersionUID = 25550720001L;

	TempFile tmp;
	String yyyymm;
	Vector vreturn;
	Vector vhp;
	Mrecord fperson;
	Mrecord fstr;
	Mrecord rider;
	String fname;
	String field[] = new String[]{"dep","num","sum","premium"};
	int length[] = new int[]{3,9,9,9};
	String key[] = new String[]{"dep"};
	
	
	/**
	 * Delegates to CheckParam with a count of 4, matching the channel, plan code, start date and
	 * end date that result reads.
	 */
	public boolean paramOK(Object param) {
		//check parameter
		return CheckParam.checkStringArray(param,4);
	}

	public Object result(Object param) throws Exception{
		String pr[] = (String[]) param;
		String channel = pr[0];
		String planCode = pr[1];
		String startDate = pr[2];//YYYYMMDD
		String endDate = pr[3];//YYYYMMDD
		
		System.out.println("channel="+channel+"  planCode="+planCode+"  startDate="+startDate+"  endDate="+endDate);
		
		fperson = Masic.opens("person@sales");
		fstr = Masic.opens("struct@sales");
		rider = Masic.opens("rider@mstpolicy");
		
		getData(channel,planCode,startDate,endDate);
		vreturn = new Vector();
		boolean b = tmp.first();
		while(b){
			System.out.println("Sum : "+tmp.get("sum"));
			vreturn.addElement(new String[]{
					tmp.get("dep"),
					tmp.get("num"),
					tmp.get("sum"),
					tmp.get("premium")
			});			
			b = tmp.next();
		}
		return vreturn;
	}
	
	void getData(String channel,String planCode,String startDate,String endDate) throws Exception{
		// Only the first character of channel matters: A selects agent, D selects direct
		// marketing, and any other value selects banca.
		if(channel.charAt(0)=='A'){
			getDataAgent(planCode,startDate,endDate);
		}else if (channel.charAt(0)=='D'){
			getDataDM(planCode,startDate,endDate);
		}else{//Banca
			getDataBanca(planCode,startDate,endDate);
		}
	}
	
	void getDataAgent(String planCode,String startDate,String endDate) throws Exception{
		// Each reader builds a new tmp, so totals from an earlier call to result are not carried
		// over.
		tmp = new TempFile(field,length);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key);

		// Months are compared as the first six characters of each date, so 20120115 to 20120310
		// reads the 201201, 201202 and 201203 daily files.
		while(M.cmps(startDate.substring(0,6),endDate.substring(0,6)) <= 0){
			Mrecord fdaily = CFile.opens("daily"+startDate.substring(0,6)+"@cunderwrite");
			fdaily.start(2);
			boolean b = fdaily.first();
			while(b){
				if(fdaily.get("planCode").equals(planCode)){
					// The group key is B for a metropolitan branch or R otherwise, followed by the
					// agent's two-character department code, e.g. B plus 05 gives B05.
					String yield = SM.isMetropolitanBranch(fdaily.get("branch")) ? "B":"R";
					String depcode = getDepartCode(fdaily.get("agent"));
					System.out.println("policyNo="+fdaily.get("policyNo")+"  agent="+fdaily.get("agent")+" "+depcode);
					
					boolean exist = tmp.equal(yield+""+depcode);
					if(!exist){
						tmp.newRecord();
						tmp.initRecord('0');
						tmp.set("dep",yield+""+depcode);
					}

					tmp.set("num",M.inc(tmp.get("num")));
					
					// When lifeSum is all zeros, the sum comes from the rider record keyed by
					// policy number plus DD padded to three characters, if that record exists;
					// otherwise sum is left unchanged.
					if(M.itis(fdaily.get("lifeSum"),'0')){//case lifeSum = 0
						if(rider.equal(fdaily.get("policyNo")+TextUtility.fillString("DD",3,false))){
							tmp.set("sum",M.addnum(tmp.get("sum"),rider.get("riderSum")));
						}
					}else{
						tmp.set("sum",M.addnum(tmp.get("sum"),fdaily.get("lifeSum")));
					}
					tmp.set("premium",M.addnum(tmp.get("premium"),fdaily.get("totalPremium")));
					if(!exist){
						tmp.add();
					}else{
						tmp.update();
					}

				}
				b = fdaily.next();
			}
			startDate = DateInfo.nextMonth(startDate);
		}
	}
	
	void getDataDM(String planCode,String startDate,String endDate) throws Exception{
		tmp = new TempFile(field,length);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key);
		
		while(M.cmps(startDate.substring(0,6),endDate.substring(0,6)) <= 0){
			// Direct-marketing files are named by a four-character year-month, characters 2-5 of
			// startDate, unlike the six-character daily files.
			Mrecord fdm = CFile.opens("dmapplication"+startDate.substring(2,6)+"@cunderwrite");
			boolean b = fdm.first();
			while(b){
				if(fdm.get("planCode").equals(planCode)){
					// All direct-marketing rows go into the single group DMM.
					boolean exist = tmp.equal("DMM");
					if(!exist){
						tmp.newRecord();
						tmp.initRecord('0');
						tmp.set("dep","DMM");
					}

					tmp.set("num",M.inc(tmp.get("num")));
					tmp.set("sum",M.addnum(tmp.get("sum"),fdm.get("lifeSum")));
					
					Vector vresult;
					// The second character of the policy number picks the receipt search type: 2
					// gives I, and anything else gives O. Premium is the total of column 4 across
					// every receipt returned, or 0 if there are none.
					if(fdm.get("policyNo").charAt(1)=='2'){
						vresult = SearchReceipt.searchReceipt("I",fdm.get("policyNo"),"999");
					}else{
						vresult = SearchReceipt.searchReceipt("O",fdm.get("policyNo"),"999");
					}
					String sumRec = "0";
					for (int i=0;i<vresult.size();i++){
						sumRec = M.addnum(sumRec,((String[])vresult.elementAt(i))[4]);
					}
					tmp.set("premium",M.addnum(tmp.get("premium"),sumRec));
					
					if(!exist){
						tmp.add();
					}else{
						tmp.update();
					}
				}
				b = fdm.next();
			}
			startDate = DateInfo.nextMonth(startDate);
		}
	}
	
	void getDataBanca(String planCode,String startDate,String endDate) throws Exception{
		tmp = new TempFile(field,length);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key);
		
		while(M.cmps(startDate.substring(0,6),endDate.substring(0,6)) <= 0){
			Mrecord fdaily = CFile.opens("daily"+startDate.substring(0,6)+"@cunderwrite");
			fdaily.start(2);
			boolean b = fdaily.first();
			while(b){
				if(fdaily.get("planCode").equals(planCode)){
					// All banca rows go into the single group BAN, with sum and premium taken
					// straight from the daily row.
					boolean exist = tmp.equal("BAN");
					if(!exist){
						tmp.newRecord();
						tmp.initRecord('0');
						tmp.set("dep","BAN");
					}

					tmp.set("num",M.inc(tmp.get("num")));
					tmp.set("sum",M.addnum(tmp.get("sum"),fdaily.get("lifeSum")));
					tmp.set("premium",M.addnum(tmp.get("premium"),fdaily.get("totalPremium")));//totalPremium
					if(!exist){
						tmp.add();
					}else{
						tmp.update();
					}

				}
				b = fdaily.next();
			}
			startDate = DateInfo.nextMonth(startDate);
		}
	}	
	
	
	/**
	 * Finds the agent's person record on index 1, then its structure record by salesID, then
	 * switches fstr to index 0 and climbs the parent links until a parentStrid starting with N
	 * appears, returning its characters 2-3. If the person record, the first structure record or
	 * any parent lookup is missing, the result is 99.
	 */
	String getDepartCode(String agt){//returns 2-digit department code, or "99" if not found
		fperson.start(1);
		fstr.start(1);
		if(fperson.equal(agt) && fstr.equal(fperson.get("salesID"))){
			fstr.start(0);
			boolean b = true;
			while(b){
				if(fstr.get("parentStrid").charAt(0)=='N'){
					return fstr.get("parentStrid").substring(2,4);
				}
				b = fstr.equal(fstr.get("parentStrid"));
			}
		}
		return "99";
	}

}
