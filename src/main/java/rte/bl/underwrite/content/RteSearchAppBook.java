/*
 * Resolves a book number and an application number into the book's month, its sequence number, the
 * applicant's name and a receive date. The application is first looked up in the Bdunderwrite and
 * Dmunderwrite tables to learn its month. That month then chooses the month-specific Appbook,
 * Appln and Job tables, so the first two lookups must run before the others. A missing or
 * mismatched record stops the call with an RteException of code 9; otherwise result returns a
 * four-element String array.
 */
package rte.bl.underwrite.content;

import layout.bean.cunderwrite.AppbookYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.BdunderwriteBean;
import layout.bean.cunderwrite.DmunderwriteBean;
import layout.bean.cunderwrite.JobYYMMBean;

import manit.rte.UserInfo;

import rte.CheckParam;
import rte.MrteUsr;
import rte.RteException;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.AppbookYYMMDAO;
import rte.bl.dataaccess.cunderwrite.ApplnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.BdunderwriteDAO;
import rte.bl.dataaccess.cunderwrite.DmunderwriteDAO;
import rte.bl.dataaccess.cunderwrite.JobYYMMDAO;

import utility.support.DateInfo;

/**
 * <pre>
 * [content]
 * return application data
 *	--- ( 1.yymm  2.seqNo  3.applicant name  4.psReceiveDate)
 * -- ต้องใช้ applicationNo และ bookNo ในการค้นหา --
 *
 * </pre>
 */
public class RteSearchAppBook extends MrteUsr {

	public boolean paramOK(Object p_param) {
		return CheckParam.checkStringArray(p_param, 2);

		//0 = bookNo , 1= applicationNo
	}

	public Object result(Object p_object) throws Exception {
		String param[] = (String []) p_object;
		String bookNo = param[0];
		String applicationNo = param[1];

		String rt[] = {"","" , ""};

		DAOInterface   b_dao = new BdunderwriteDAO(user);
		DAOInterface   d_dao = new DmunderwriteDAO(user);
		int found = 0;

		// "0000" survives only when neither table holds the application, and then the not-found
		// exception is thrown before the value is used.
		String yymm = "0000";

		//-- search in bd first --
		PrimaryKey keyBD=new PrimaryKey();
		keyBD.addKey("applicationNo",applicationNo);
		keyBD.setKeyNumber(1);

		BdunderwriteBean  b_bean = (BdunderwriteBean) b_dao.equal(keyBD);

		if (b_bean !=null ){
			found = 1;
			// Keeps characters 2 to 5 of inYYMM, so a six-character value such as "256011" gives
			// "6011"; a value shorter than six characters throws StringIndexOutOfBoundsException.
			yymm = b_bean.getInYYMM().substring(2,6);
		}

		//-- search in dm afterward --
		PrimaryKey keyDM=new PrimaryKey();
		keyDM.addKey("applicationNo",applicationNo);
		keyDM.setKeyNumber(1);

		// Both tables are queried even after a hit in Bdunderwrite, so when both hold the
		// application the Dmunderwrite month replaces the earlier one.
		DmunderwriteBean  d_bean = (DmunderwriteBean)d_dao.equal(keyDM);

		if (d_bean !=null ){
			found = 1;
			yymm = d_bean.getInYYMM().substring(2,6);
		}

		if (found == 0){
			throw new RteException( "\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e04\u0e33\u0e02\u0e2d "+applicationNo,9);
		}

		String seqNo = "00000000";

		// Each DAO receives the four-character month, so the three lookups below read that month's
		// tables only.
		DAOInterface ab_dao = new AppbookYYMMDAO(user, yymm );
		DAOInterface appl_dao = new ApplnYYMMDAO(user , yymm );
		DAOInterface j_dao = new JobYYMMDAO(user, yymm );

		PrimaryKey keyAB=new PrimaryKey();
		keyAB.addKey("bookNo",bookNo);
		AppbookYYMMBean ab_bean = (AppbookYYMMBean) ab_dao.equal(keyAB);

		// The book must exist and must belong to the given application; a book registered to
		// another application gets the same exception as a missing book.
		if (ab_bean ==null  ||
			  ( ab_bean !=null && ab_bean.getApplicationNo().equals(applicationNo) == false )
		){
			throw new RteException( "\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d "+bookNo,9);

		} else {
			PrimaryKey keyAp=new PrimaryKey();
			keyAp.addKey("applicationNo",applicationNo);
			ApplnYYMMBean ap_bean  = (ApplnYYMMBean)appl_dao.equal(keyAp);

			if (ap_bean  ==null  ){
				throw new RteException( "\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e04\u0e33\u0e02\u0e2d "+applicationNo,9);

			} else {

				PrimaryKey keyJob=new PrimaryKey();
				keyJob.addKey("applicationNo",applicationNo);
				// The job row is keyed by the application and by the sequence number taken from
				// the book record, not by any value the caller passes.
				keyJob.addKey("seqNo",ab_bean.getSeqNo());


				JobYYMMBean  job_bean = (JobYYMMBean)j_dao.equal( keyJob);

				if (job_bean ==null  ){
					throw new RteException( "\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 transaction \u0e2b\u0e19\u0e31\u0e07\u0e2a\u0e37\u0e2d "+applicationNo,9);
				} else {
					// Despite its name, seqNo holds the job's psReceiveDate here, which becomes
					// the fourth element; the second element is the book's own sequence number.
					seqNo =  job_bean.getPsReceiveDate();

					return new String[] {yymm, ab_bean.getSeqNo() ,ap_bean.getFirstName() + " " + ap_bean.getLastName() ,seqNo};
				}

			}
		}

	}

	/**
	* test component
	*/

	public static void main(String args[]) {
		// Runs one search with sample book and application numbers and prints each returned
		// element; any exception is reduced to its message.
		try {
			System.out.println("====>>start date "+DateInfo.sysDate() + " time "+ DateInfo.sysTime(6));
			UserInfo.getInstance();

			String data[]=(String [])new RteSearchAppBook().result(new String[]{"91292","PHO236641"});

			System.out.println("****data len "+data.length);

			for (int i=0;i<data.length;i++){
				System.out.println("i "+i + "="+data[i]);
			}


			System.out.println("====>>end date "+DateInfo.sysDate() + " time "+ DateInfo.sysTime(6));
		}  catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
		}
	}


}
