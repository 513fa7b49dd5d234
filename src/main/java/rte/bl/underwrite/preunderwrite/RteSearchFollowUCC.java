/*
 * Builds a monthly report of UCC jobs per underwriter for one section, or for a fixed list of six
 * section codes when the section parameter is not numeric. For each section it walks that
 * section's employees, then their ucctran entries, keeping only entries whose job record has a
 * send month equal to the given date. Counts accumulate in a TempFile with one row per employee,
 * and setDate adds day-gap buckets to the same current row before it is added or updated. The rows
 * are then written in position-rank order to a text file and also returned as a Vector of String
 * arrays.
 */
package rte.bl.underwrite.preunderwrite;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.UnderwrtSection;

//ค้นหา case UCC ที่เป็นของส้อนดูแลเดือนนั้น
public class RteSearchFollowUCC extends Mrte 
{
	/**
	 * Shared by result and setDate: setDate writes into whatever row is current, so it must run
	 * after the row is created or found and before add or update.
	 */
	TempFile tmp ;

	public RteSearchFollowUCC(){ }

	public boolean paramOK(Object param) 
	{
		// The send month is expected as yyyymm, since it is compared to the first six characters
		// of sendDate and split at index 4 for the header.
		return CheckParam.checkStringArray(param,2); //0-sendDate,1-section
	}
	public Object result(Object param) throws Exception 
	{
		System.out.println("CALL RteSearchFollowUCC");
		String[] strParam = (String[])param;
		String date = strParam[0];// sendDate
		String section = strParam[1];
		// outputFile rejects a name that resolves outside the working directory, and the finally
		// block closes the stream on every path.
		FileOutputStream f = new FileOutputStream(outputFile(section+"_"+date+".txt"));
		try {
	
		Mrecord		mispre,job;
		Mrecord		employee;
		Mrecord	fucctran;
		mispre = CFile.opens("mispre_newproduct"+date +"@cunderwrite");
		employee = CFile.opens("employee@cunderwrite");

		CFile.opens("preunderwrt@cunderwrite");
		fucctran = CFile.opens("ucctran@cunderwrite");

		mispre.start(1);
		employee.start(1);

		String[] s = new String[]{"uccCode", "unwCode", "unwName","position","countApp",
		"fyi","res","call","fyi1","fyi2","fyi3","fyi4","res1","res2","res3","res4","call1","call2","call3","call4",
		"orderBy"};
		// Field widths, in the same order as the names in s.
		int[] i = new int[]{7,7,60,2,4,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,1};
		tmp = new TempFile(s,i);
		// Key 0 finds an employee's row while counting, and key 1 orders the rows for output.
		tmp.setNoOfKey(2);
		tmp.setKey(0,new String[]{"unwCode"});
		tmp.setKey(1,new String[]{"orderBy"});

		String KeyEmp;
		boolean diffUw;
		String sApp;
		Vector vRec = new Vector();
		// 1 เวียนตามส่วนก่อน
		String[] sect=new String[]{"1111","1112","1113","1114","1121","1122"};
		// With a numeric section, only pass k==0 runs, on the given section. Otherwise each of the
		// six codes replaces section in turn, so section ends as "1122" and that is what the
		// header names.
		for(int k=0;k<sect.length;k++){// loop ทุกส่วน
			if(!M.numeric(strParam[1]))
				section=sect[k];
			else{
				if(k==1){
					break;
				}
			}
			// The loop starts at the first employee key at or after the section and stops at the
			// first record whose section field differs.
			for	(	boolean eKey =employee.great(section);
				 eKey&&employee.get("section").equals(section) ;
				 eKey=employee.next())
			{
				// 2 เวียนตามตัวส้อน
				for(boolean bKey = fucctran.great(KeyEmp=employee.get("employeeNo"));
				 bKey &&employee.get("employeeNo").equals(fucctran.get("underwriter"));
				 bKey = fucctran.next())
				{
					// 3. เอา key ใน ucctran ไป check กับ job
					job = CFile.opens("job"+fucctran.get("inYYMM")+"@cunderwrite");
					sApp =fucctran.get("applicationNo")+fucctran.get("seqNo");
					// Skip the entry when job has no record keyed by applicationNo+seqNo.
					if(!job.equal(sApp)) continue;
					if(M.cmps(job.get("sendDate").substring(0,6),date)!=0) continue; // เทียบ ค.ศ. แค่เดือนที่ส่ง
					// จนถึงจุดนี้ job key ตรงกับ ucctran key และ job หา sendDate ตรงกับ date ที่ระบุ
					if(!tmp.equal(KeyEmp = employee.get("employeeNo"))){ // ยังไม่มีส้อนในตาราง  tmp
							tmp.newRecord();
							tmp.initRecord('0');
							tmp.set("uccCode",fucctran.get("ucc"));

							tmp.set("unwCode",employee.get("employeeNo"));
							tmp.set("unwName",employee.get("firstName"));
							tmp.set("position",employee.get("position"));
							tmp.set("orderBy",getPosition(employee.get("position")));
							diffUw = true;
					}else
						diffUw = false;

					System.out.print(employee.get("employeeNo")+":"+fucctran.get("applicationNo")+":"+job.get("processNo")+":");
					// countApp is newcase+review+unpaid from mispre and is overwritten on each
					// match.
					if(mispre.equal(employee.get("employeeNo"))){
						String count = M.addnum(mispre.get("newcase"),mispre.get("review"));
						count = M.addnum(mispre.get("unpaid"),count);
						tmp.set("countApp",count);
					}
					// setDate runs for every matched job, not only for UCC_CONTACT, and returns
					// early itself for other process numbers.
					if(job.get("processNo").equals (ProcessID.UCC_INFORM))
						tmp.set("fyi",M.inc(tmp.get("fyi")));
					else if(job.get("processNo").equals (ProcessID.UCC_EXECUTE))
						tmp.set("res",M.inc(tmp.get("res")));
					else if(job.get("processNo").equals (ProcessID.UCC_CONTACT))
						tmp.set("call",M.inc(tmp.get("call")));
			// เรียก method หา diff of day
						setDate(job.copy());
					System.out.println();

					if(diffUw)	tmp.add();
					else tmp.update();

				}//loop UCC
			} // loop employee
		} // loop section
		
		// Three header lines: a title with the month name and year taken from date, a line with
		// the section name, and the column list.
		String[]  str = new String[]{M.stou("\u00ca\u00b6\u00d4\u00b5\u00d4\u00a1\u00d2\u00c3\u00b5\u00d4\u00b4\u00b5\u00d2\u00c1\u00e0\u00a4\u00ca\u00a8\u00d2\u00a1\u00ca\u00e8\u00c7\u00b9 UCC \u00bb\u00c3\u00d0\u00a8\u00d3\u00e0\u00b4\u00d7\u00cd\u00b9 ")+
			M.getmonth(M.ctoi(date.substring(4)))+"  "+ date.substring(0,4),
			M.stou("\u00ca\u00d2\u00c2\u00a7\u00d2\u00b9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5\u00c3\u00d2\u00c2\u00ba\u00d8\u00a4\u00a4\u00c5 / \u00ca\u00e8\u00c7\u00b9 ")+UnderwrtSection.getSectionName(section),
			"uccCode:unwCode:unwName:position:countApp:fYI:Res:Call:fyi1:fyi2:fyi3:fyi>3:res1:res2:res3:res>3:call1:call2:call3:call>3"
			};
		
		for(int i1=0;i1<str.length;i1++)
		{
			f.write(M.utos(str[i1]));
			// Each line ends with CR LF.
			f.write(13); f.write(10);
		}

		// Switch to the orderBy key so rows come out by position rank.
		tmp.changeKey(1);
		 for(boolean bKey=tmp.first();bKey;bKey=tmp.next()){
		     String sPrint = "";
			 String[] aStr = new String[s.length] ;
			 for(int i1=0;i1<s.length;i1++)
			 {
				// The row is colon-joined in field order, with a trailing colon, and is also kept
				// as an array for the returned Vector.
				sPrint+= tmp.get(s[i1])+":";
				aStr[i1] = tmp.get(s[i1]);
				System.out.print(tmp.get(s[i1])+":");
			 }
			vRec.addElement(aStr);
			f.write(M.utos(sPrint));
			f.write(13); f.write(10);
			 System.out.println();
		 }
		return vRec;
		} finally {
			f.close();
		}
	}
	/**
	 * Compares canonical paths, with a separator appended to the base so that a sibling such as
	 * "base2" does not pass. Example: base /w with name "../x.txt" gives /x.txt, which does not
	 * start with "/w/", so the name is rejected.
	 */
	private File outputFile(String name) throws IOException
	{
		File base = new File(".").getCanonicalFile();
		File out = new File(base, name).getCanonicalFile();
		String basePath = base.getPath();
		if(!basePath.endsWith(File.separator))
			basePath += File.separator;
		if(!out.getPath().startsWith(basePath))
			throw new IllegalArgumentException("Invalid output file name: "+name);
		return out;
	}
	/**
	 * countDiff starts at 1 and adds each non-holiday day from sendDate up to, but not including,
	 * psReceiveDate. Example: sent Monday, received Wednesday, no holidays gives 3. Gaps of 1 to 3
	 * go to Key+n, and larger gaps go to Key+"4".
	 */
	void setDate(Record r)
	{
		int countDiff=1;
		String nextDay=r.get("sendDate");
		while(M.cmps(nextDay, r.get("psReceiveDate"))<0)
		{
			if(DateInfo.isHoliday(nextDay)) 
				;
			else
				countDiff++;
			nextDay = DateInfo.nextDay(nextDay,1);
		}
		System.out.print(DateInfo.formatDate(1,r.get("sendDate"))+":"+ DateInfo.formatDate(1,r.get("psReceiveDate"))+":"+countDiff);
		String Key;
		if(r.get("processNo").equals (ProcessID.UCC_INFORM))
			Key = "fyi";
		else if(r.get("processNo").equals (ProcessID.UCC_EXECUTE))
			Key = "res";
		else if(r.get("processNo").equals (ProcessID.UCC_CONTACT))
			Key = "call";
		else return;

		if(countDiff < 1) 
			return;
		else if(countDiff > 3)
			tmp.set( Key+"4",M.inc(tmp.get(Key+"4")));
		else tmp.set( Key+countDiff,M.inc(tmp.get(Key+countDiff)));
	}
	/**
	 * Returns firstName, position and its rank, or three empty strings when eNo is not found.
	 */
	String[] getName(String eNo) throws Exception
	{
		String[] name={"","",""};
		Mrecord	femp = CFile.opens("employee@cunderwrite");
		if(femp.equal(eNo))
		{
			name[0]=femp.get("firstName");
			name[1]=femp.get("position");
			name[2]=getPosition(femp.get("position"));
		}
		return name;
	}
	/**
	 * Maps position codes to a one-character sort rank, from M4 as "0" to P1 as "8", with any
	 * other code as "9".
	 */
	String getPosition(String pos)
	{
		String order="";
		if(M.cmps(pos,"M4")==0) order="0";
		else if(M.cmps(pos,"M3")==0) order="1";
		else if(M.cmps(pos,"M2")==0) order="2";
		else if(M.cmps(pos,"M1")==0) order="3";
		else if(M.cmps(pos,"PE")==0) order="4";
		else if(M.cmps(pos,"P4")==0) order="5";
		else if(M.cmps(pos,"P3")==0) order="6";
		else if(M.cmps(pos,"P2")==0) order="7";
		else if(M.cmps(pos,"P1")==0) order="8";
		else
			order="9";
		return order;
	}
  public static void main(String[]s) throws Exception
  {
    // Arguments are the month and the section.
    new RteSearchFollowUCC().result(new String[]{s[0],s[1]});
  }
}
