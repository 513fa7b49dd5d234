/*
 * Serves a direct-marketing consult-file request whose command code is the first character of the
 * first String[] in the request Vector: '0' lists agent codes for an ID number and channel, '1'
 * saves a new case, and '2' lists the cases saved under a load date. Saving inserts a dmunderwrite
 * row and a dmconsultfile row and reads each back by key, adding a message to the returned Vector
 * for each one not found. It then stores the comment text in 100-character rows of the month's
 * comment table and adds a job row with process "99". Every DAO is built with the user field
 * inherited from MrteUsr.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.CommentYYMMBean;
import layout.bean.cunderwrite.DmconsultfileBean;
import layout.bean.cunderwrite.DmunderwriteBean;
import layout.bean.cunderwrite.JobYYMMBean;

import manit.M;

import rte.MrteUsr;
import rte.bl.dataaccess.cunderwrite.CommentYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmconsultfileDAO;
import rte.bl.dataaccess.cunderwrite.DmunderwriteDAO;
import rte.bl.dataaccess.cunderwrite.JobYYMMDAO;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectCommentYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmconsultfileCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmsalenameCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmunderwriteCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.StatusID;

/**
 *
 *	Receives pre to save.
 *	Selects pre.
 *	Process job , comment.
 *	Process agent.
 */

public class RteNewCaseConsultFile extends MrteUsr {

	public boolean paramOK(Object paramObj) {
		return (paramObj instanceof Vector);
	}

	@Override
	public Object result(Object obj) throws Exception {
		// Any code other than '0', '1' or '2' returns this empty Vector unchanged.
		Vector vdata = new Vector();
		Vector vfile = (Vector) obj;
		String[] arr = (String[]) vfile.get(0);
		// The debug print reads arr[2], so the first array needs at least three entries even for
		// the '2' command, which only uses arr[1].
		System.out.println("arr[0] : " + arr[0] + " arr[1] : " + arr[1] + " arr[2] : " + arr[2]);
		
		// arr[0] must be non-empty, because charAt(0) throws on an empty string.
		if (arr[0].charAt(0) == '0') { //	get Agent
			vdata = searchAgentTSR(arr[1], arr[2]);
			
		} else if (arr[0].charAt(0) == '1') { //	post pre
			vdata = saveProcess(vfile);
			
		} else if (arr[0].charAt(0) == '2') { //	get pre
			vdata = searchProcess(arr[1]);
			
		}

		System.out.println("vdata size : " + vdata.size());
		return vdata;
	}

	/**
	 * Each row is copied into its own String[] in a fixed order, so callers read the fields by
	 * position; if no rows match, the Vector is empty.
	 */
	public Vector searchProcess(String loadDate) throws Exception {

		//vdata holds (String[]) , 0 = preName, 1 = firstName, 2 = lastName, 3 = idNo, 4 = planCode, 5 = sum, 6 = premium, 7 = status
		Vector vdata = new Vector();

		XTempList dmcon = new SelectDmconsultfileCunderwrite().selectByTransDate(loadDate);
		for (boolean st = dmcon.first(); st; st = dmcon.next()) {
			String[] arr = {dmcon.get("preName"), dmcon.get("firstName"), dmcon.get("lastName"),
											dmcon.get("idNo"), dmcon.get("planCode"), dmcon.get("sum"),
				              dmcon.get("premium"), dmcon.get("status")};
			vdata.add(arr);
		}
		return vdata;
	}

	/**
	 * The request must hold five items: data (data[1] is the month, data[2] the application
	 * number, data[3] the premium), a Vector whose first String[] has at least 17 detail fields,
	 * the employee ID and score array, the comment, and the remark. An empty returned Vector means
	 * both read-backs found their rows.
	 */
	public Vector saveProcess(Vector vfile) throws Exception {

		String[] data = (String[]) vfile.get(0);
		Vector vdetail = (Vector) vfile.get(1);
		String[] tmpArr = (String[]) vdetail.get(0);
		String[] pehoArr = (String[]) vfile.get(2);
		String comment = (String) vfile.get(3);
		String remark = (String) vfile.get(4);
		Vector vdata = new Vector();

		//insert dmpre
		DmunderwriteBean dmpre = DmunderwriteBean.newInstance();
		dmpre.setEmployeeID(pehoArr[0]);
		dmpre.setApplicationNo(data[2]);
		dmpre.setJobStatus(StatusID.PENDING_RECORD);
		// The dmunderwrite month has "25" put in front of data[1], while the comment and job
		// tables below take data[1] as given.
		dmpre.setInYYMM("25" + data[1]);
		dmpre.setReserve("");
		dmpre.setQueueDate(DateInfo.sysDate());
		dmpre.setScore(pehoArr[1]);

		DmunderwriteDAO dmpreDao = new DmunderwriteDAO(user);
		dmpreDao.insert(dmpre);

		// The row is looked up again by employee ID and application number. When it is missing, a
		// message is added, but the steps below still run.
		XTempList dmpreList = new SelectDmunderwriteCunderwrite().selectByEmployeeIDApplicationNo(dmpre.getEmployeeID(),
						dmpre.getApplicationNo());

		if (dmpreList.recordSize() == 0) {
			vdata.add(M.stou("บันทึกข้อมูลลงแฟ้ม dmunderwrite ไม่สำเร็จ"));
		}

		//insert dmconsultfile
		DmconsultfileBean dmcon = DmconsultfileBean.newInstance();
		dmcon.setApplicationNo(data[2]);
		dmcon.setPreName(tmpArr[0].trim());
		dmcon.setFirstName(tmpArr[1].trim());
		dmcon.setLastName(tmpArr[2].trim());
		dmcon.setIdNo(tmpArr[3].trim());
		dmcon.setBirthDate(tmpArr[4].trim());
		dmcon.setInsureAge(tmpArr[5].trim());
		dmcon.setSex(tmpArr[6].trim());
		dmcon.setPlanCode(tmpArr[7].trim());
		dmcon.setMode(tmpArr[8].trim());
		dmcon.setOccupationType(tmpArr[9].trim());
		dmcon.setSum(tmpArr[10].trim());
		// The premium comes from data[3], not from the detail array.
		dmcon.setPremium(data[3]);
		dmcon.setSaleCode(tmpArr[11].trim());

		dmcon.setFirstNameKB(tmpArr[12].trim());
		dmcon.setLastNameKB(tmpArr[13].trim());
		dmcon.setIdNoKB(tmpArr[14].trim());
		dmcon.setBirthDateKB(tmpArr[15].trim());
		dmcon.setSexKB(tmpArr[16].trim());

		// searchProcess finds rows by this transaction date, so a record saved here can be listed
		// again with the '2' command and the same date.
		dmcon.setTransDate(DateInfo.sysDate());
		dmcon.setStatus("C");
		DmconsultfileDAO dmconDao = new DmconsultfileDAO(user);
		dmconDao.insert(dmcon);

		XTempList dmconList = new SelectDmconsultfileCunderwrite().selectByApplicationNo(dmcon.getApplicationNo());

		if (dmconList.recordSize() == 0) {
			vdata.add(M.stou("บันทึกข้อมูลลงแฟ้ม dmconsultfile ไม่สำเร็จ"));
		}
		
		
		 // The comment and the job row are written after both read-back checks, whatever those
		 // checks found.
		 addComment(data[2], data[1], comment, remark);
		return vdata;
	}

	public void addComment(String applicationNo, String yymm, String comment, String remark) throws Exception {

		getCommentSeqNo(applicationNo, yymm);
		// The job row's sequence number is derived from the seqNo of the last row searchJob
		// returns, or from "00" when it returns none.
		String jSeq = getJobSeqNo(applicationNo, yymm);
		
		System.out.println("length comment : " + comment.trim().length());
		// A comment that is blank after trimming writes no comment rows, but the job row is still
		// inserted.
		if (comment.trim().length() != 0)
			insertComment(comment, applicationNo, yymm);

		insertJob(applicationNo, jSeq, remark, yymm);
		System.out.println("end comment");
	}


	/**
	 * The loop keeps only the seqNo of the last row, so the result is "00" when there are no rows.
	 */
	public String getCommentSeqNo(String applicationNo, String yymm) throws Exception {

		String seq = "00";
		XTempList cmt = searchComment(yymm, applicationNo);
		for (boolean st = cmt.first(); st; st = cmt.next()) {
		seq = cmt.get("seqNo");
		}

		return seq;
	}

	public XTempList searchComment(String yymm, String applicationNo) throws Exception {
		XTempList cmt = new SelectCommentYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
		return cmt;
	}

	public void insertComment(String comment, String applicationNo, String yymm) throws Exception {

		// Substring 100 per row.

		String div = M.divide((M.itoc(comment.length()) + ".00"), "100.00", 2);
		String ss = div.replace('.','!');
		String[] arr = ss.split("!");
		System.out.println("arr length : " + arr.length);
		System.out.println("div : " + div);
		// arr[0] is the integer part of the division result, raised when the fractional part is
		// not all '0', and it sets how many 100-character rows the loop writes.
		if (!M.itis(arr[1], '0'))
			arr[0] = M.addnum(arr[0], "1");

		String lineNo = "000";
		int a = 0, b = 100;
		int mod = comment.length() % 100;

		System.out.println("loop : " + arr[0]);
		System.out.println("mod : " + mod);
		System.out.println("arr[0] : " + arr[0]);

		for (int x = 0; x < M.ctoi(arr[0]); x++) {

			CommentYYMMBean comBean = CommentYYMMBean.newInstance();
			// If the trimmed comment is shorter than 100 characters, the first slice is cut at
			// that trimmed length instead of 100.
			if (x == 0 && comment.trim().length() < 100)
				b = comment.trim().length();
			lineNo = M.inc(lineNo);

			//insert comment
			comBean.setApplicationNo(applicationNo);
			// Every comment row gets seqNo "02". Rows for the same application differ only by
			// lineNo, which starts from "000".
			comBean.setSeqNo("02");
			comBean.setLineNo(lineNo);
			comBean.setDetail(comment.substring(a, b));

			CommentYYMMDAO comDao = new CommentYYMMDAO(user, yymm);
			comDao.insert(comBean);

			CommentYYMMBean resultBean = new CunderwriteCenter().getCommentYYMMByApplicationNoSeqNoLineNo(user,
							yymm, comBean.getApplicationNo(), comBean.getSeqNo(), comBean.getLineNo());

			// The read-back result only goes to the console, so a missing row neither stops the
			// loop nor throws.
			boolean insOK = (resultBean != null);
			System.out.println("cmt insert : " + insOK + " com sub : " + comment.substring(a, b));

			a = a + 100;


			// When this branch fires, b grows by mod rather than 100, so the last slice ends at
			// the comment length. For a 250-character comment, mod is 50, so after 100–200 the
			// next slice is 200–250, not 200–300.
			if (M.cmps(arr[0], M.addnum(x + "","2")) == 0) {
				System.out.println("cmp ok");
				System.out.println("- b : " + b);
				b = b + (mod == 0 ? 100 : mod);
				System.out.println("- b : " + b);
			} else
				b = b + 100;
			System.out.println("b : " + b);
		}
	}

	public String getJobSeqNo(String applicationNo, String yymm) throws Exception {

		String jSeq = "00";
		XTempList job = searchJob(applicationNo, yymm);
		for (boolean st = job.first(); st; st = job.next()) {
		jSeq = job.get("seqNo");
		}

		return jSeq;
	}

	public XTempList searchJob(String applicationNo, String yymm) throws Exception {
		// Rows are selected from seqNo "00" onward for this application in the yymm job table.
		return new SelectJobYYMMCunderwrite().selectStartSeqNo(yymm, applicationNo, "00");
	}

	public void insertJob(String applicationNo, String jSeq,
					String remark, String yymm) throws Exception {
		JobYYMMBean job = JobYYMMBean.newInstance();
		job.setApplicationNo(applicationNo);
		// The new job row takes the next sequence after jSeq, the last one found by getJobSeqNo.
		job.setSeqNo(M.inc(jSeq));
		job.setProcessNo("99");
		job.setSendDate(DateInfo.sysDate());
		job.setPsReceiveDate(DateInfo.sysDate());
		// The return date is filled with "00000000" at creation, while the send and receive dates
		// both take today's system date.
		job.setReturnDate("00000000");
		job.setRemark(remark);
		job.setReserve("");
		
		JobYYMMDAO jobDao = new JobYYMMDAO(user, yymm);
		jobDao.insert(job);

		JobYYMMBean resultBean = new CunderwriteCenter().getJobYYMMByApplicationNoSeqNo(user,
						yymm, job.getApplicationNo(), job.getSeqNo());

		// As with comments, the read-back only feeds the console trace and does not affect the
		// caller.
		boolean ck = (resultBean != null);
		System.out.println("job 99 insert : " + ck + "  " + applicationNo);
	}
	
	public Vector searchAgentTSR(String idNo, String channelCode) throws Exception{
		Vector vfile = new Vector();
		
		XTempList sn = new SelectDmsalenameCunderwrite().selectByIdNo(idNo);
		System.out.println("start");
		for(boolean st = sn.first(); st; st = sn.next()){
			// Only rows for which M.cmps against the requested channel returns 0 contribute their
			// agent. Several matches give several entries, in selection order.
			if(M.cmps(channelCode, sn.get("channelCode")) == 0)	{
				System.out.println("idNo : " + sn.get("idNo") + " channelCode : " + sn.get("channelCode"));
				vfile.add(sn.get("agent"));
			}
		}
		
		// With no match, a single "00000000" is returned, so the caller always gets at least one
		// element.
		if(vfile.size() == 0){
			System.out.println("agent : 00000000");
			vfile.add("00000000");
		}
		
		return vfile;
	}

}
