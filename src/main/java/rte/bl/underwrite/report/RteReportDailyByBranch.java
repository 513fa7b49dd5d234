package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;

/**
*report by branch
**/
public class RteReportDailyByBranch extends Mrte{
	Mrecord mis;
	TempFile tmp;
	FileOutputStream fout;
	public boolean paramOK(Object param){
		return CheckParam.checkStringArray(param, 3);
	}
	String fmonth[] = {"jan","feb","mar","apr","may","jun","july","aug","sep","oct","nov","dec"};
	String field[] = { "region","bCode","bName","jan","feb","mar","apr","may","jun","july","aug","sep","oct","nov","dec",
		"policyYTD","targetYTD","perPolicyYTD","rankMTD","rankYTD","pendMTD","pendYTD","avgSize",
		"1","2","3","4","5","6","7","8","9","10",
		"11","12","13","14","15","16","17","18","19","20",
		"21","22","23","24","25","26","27","28","29","30",
		"31","numPolicies","statusP","statusF","statusC","statusO","statusFYP","statusNet","statusR","premium","policy","seqNo"};
	/**
	 * Lengths pair with field by position: 3 key/name columns, 20 nines for the months through
	 * avgSize, 31 fours for days 1 to 31, then 10 nines and 1 for seqNo, 65 in all.
	 */
	int[] length = { 3,3,90,
		9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,
		4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,4,
		9,9,9,9,9,9,9,9,9,9,1};
	public Object result(Object param) throws Exception{
		String[] par = (String[])param;
		String date = par[0];
		String compCode = par[1];
		String type ;
		if(par[2].charAt(0)=='1')
			type = "num";
		else
			type = "premium";
		//initial Temp file
		String[] keyRegion = {"region","bCode"};
		String[] keyPolicy = {"seqNo","policyYTD"};
		// date is yyyymmdd, so a month of "03" picks fmonth[2], "mar"; a month outside 01 to 12
		// throws here.
		String[] keyMonth = {"seqNo",fmonth[M.ctoi(date.substring(4,6))-1]};
		String[] keyRank = {"seqNo","rankYTD"};
		tmp = new TempFile(field,length);		
		tmp.setNoOfKey(4);
		tmp.setKey(0,keyRegion);
		tmp.setKey(1,keyPolicy);
		tmp.setKey(2,keyMonth);
		tmp.setKey(3,keyRank);
		CFile.opens("region@cimb");
		Mrecord branchRec = CFile.opens("branch@cimb");
		Vector vVector = new Vector();
		String year = date.substring(0,4);
		String month = date.substring(4,6);
		date.substring(6,8);
		System.out.println("type="+type+"  month="+month);
		// Opens one misbank file per month from January up to the report month of the same year.
		for(int i=1;i<=M.ctoi(month);i++){ // start Loop month
			System.out.println("yyyymm="+year+M.setlen(M.itoc(i),2));
			mis = CFile.opens("misbank"+year+M.setlen(M.itoc(i),2)+"@cunderwrite");
			// The scan ends at the first record whose compCode differs, so each misbank file must
			// be ordered by compCode.
			for(boolean misFlag = mis.great(compCode);misFlag&&M.cmps(mis.get("compCode"),compCode)==0;misFlag = mis.next()){
				// in the last month skip policies dated after the report date
				if(!(i==M.ctoi(month)&&(M.cmps(M.setlen(M.itoc(i),2),month)==0)
					&&(M.cmps(mis.get("policyDate"),date)>0)))
				{
				// One row per regionCode+branchCode; found decides at the end between update and
				// add.
				boolean found = tmp.equal(mis.get("regionCode")+mis.get("branchCode"));
				if(!found) {
					tmp.newRecord();
					tmp.initRecord('0');
					tmp.set("region",mis.get("regionCode"));
					tmp.set("bCode",mis.get("branchCode"));
					if(branchRec.equal(mis.get("branchCode")))
						tmp.set("bName",branchRec.get("branchName"));
				}
				// Checks run in this order, so a region starting with 'B' gets 1 before its second
				// character is read, and "HR" gets 4, not 3.
				if(mis.get("regionCode").charAt(0)=='B')
					tmp.set("seqNo","1");
				else if (mis.get("regionCode").charAt(1)=='R') //region R
					tmp.set("seqNo","4");
					else if (mis.get("regionCode").charAt(0)=='H')
						tmp.set("seqNo","3");
				else	tmp.set("seqNo","2");
				// Day columns add 1 per policy, whatever the type, and only in the report month.
				if(i==M.ctoi(month)){
					// count policies per day of the report month
					tmp.set(M.edits(mis.get("policyDate").substring(6,8)),
							M.addnum(tmp.get(M.edits(mis.get("policyDate").substring(6,8))),"1"));
				}
				// The month column adds num or premium depending on the type parameter, padded to
				// its 9-character width.
				tmp.set(fmonth[i-1],M.setlen(M.addnum(tmp.get(fmonth[i-1]),mis.get(type)),9));
				// premium
				tmp.set("premium",M.setlen(M.addnum(tmp.get("premium"),mis.get("premium")),9));
				tmp.set("policy",M.setlen(M.addnum(tmp.get("policy"),mis.get("num")),9));
				//case of "n" add number of policy, otherwise add premium
				if (type.charAt(0)=='n')
					tmp.set("policyYTD",M.setlen(M.addnum(mis.get("num"),tmp.get("policyYTD")),9));
				else
					tmp.set("policyYTD",M.setlen(M.addnum(mis.get("premium"),tmp.get("policyYTD")),9));
					
				// numPolicies and the status totals add the chosen type, so they hold premium sums
				// when type is premium.
				tmp.set("numPolicies",M.addnum(tmp.get("numPolicies"),mis.get(type)));
				if(mis.get("type").charAt(0)=='1') //P Status
					tmp.set("statusP",M.addnum(tmp.get("statusP"),mis.get(type)));
				else if (mis.get("type").charAt(0)=='#') //F Status
				 	tmp.set("statusF",M.addnum(tmp.get("statusF"),mis.get(type)));
				else if (mis.get("type").charAt(0)=='X') //C Status
					tmp.set("statusC",M.addnum(tmp.get("statusC"),mis.get(type)));
				else if (mis.get("type").charAt(0)=='*') //O Status
					tmp.set("statusO",M.addnum(tmp.get("statusO"),mis.get(type)));
				if(!found)
					tmp.add();
				else tmp.update();
				}
			}
		} // end Loop month
		// print out Report
		
		for(boolean flag = tmp.first();flag;flag=tmp.next()){
			System.out.println(tmp.get("region")+":"+tmp.get("jan")+":"+tmp.get("feb")+":"+tmp.get("mar")+":"+tmp.get("apr")+":"+tmp.get("may")
					+":"+tmp.get("jun")+":"+tmp.get("july")+":"+tmp.get("aug")+":"+tmp.get("sep")+":"+tmp.get("oct")+":"+tmp.get("nov")
					+"||"+tmp.get("numPolicies") + ":"+tmp.get("statusP")+":"+tmp.get("statusF")+":"+tmp.get("statusC")+":"+tmp.get("statusO")
					+"||"+tmp.get("1")+":"+tmp.get("2")+":"+tmp.get("3")+":"+tmp.get("4")+":"+tmp.get("5")+":"+tmp.get("6"));
			// Sized to the 65 entries of field.
			String[] line = new String[65];
			for(int un=0;un<field.length;un++)
				 line[un] = tmp.get(field[un]);
			vVector.addElement(line);
		}
		
		System.out.println("return vector ="+vVector.size());
		return vVector;
	}
	public static void main(String[] args){
		try{
			RteReportDailyByBranch r = new RteReportDailyByBranch();
			// Arguments are the report date (yyyymmdd), compCode and '1' for counts or anything
			// else for premium.
			r.result(new String[]{args[0],args[1],args[2]});
		}catch(Exception e){
			System.out.println("Error = "+e.getMessage());
		}
	}
}
