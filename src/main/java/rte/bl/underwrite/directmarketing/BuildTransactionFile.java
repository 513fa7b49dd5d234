/*
 * Creates each per-month table named with the @cunderwrite suffix that does not already exist,
 * using the month taken from the system date, and then ends the JVM with an exit status that says
 * whether every table exists. main only constructs the class. The constructor works out the month
 * suffix and calls buildFile once per table, passing one shared message Vector, then prints the
 * collected messages and calls System.exit. buildFile checks for the table through DBFactory,
 * builds it from the layout Record it is given, and checks again. It records a message for any
 * table still missing or any exception, so one failure does not stop the later tables.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmacYYYYMMDDBean;
import layout.bean.cunderwrite.DmacYYYYMMDDRecord;
import layout.bean.cunderwrite.DmaccreturnYYMMBean;
import layout.bean.cunderwrite.DmaccreturnYYMMRecord;
import layout.bean.cunderwrite.DmaddressYYMMBean;
import layout.bean.cunderwrite.DmaddressYYMMRecord;
import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.cunderwrite.DmapplicationYYMMRecord;
import layout.bean.cunderwrite.DmbeneficiaryYYMMBean;
import layout.bean.cunderwrite.DmbeneficiaryYYMMRecord;
import layout.bean.cunderwrite.DmbenefitaddressYYMMBean;
import layout.bean.cunderwrite.DmbenefitaddressYYMMRecord;
import layout.bean.cunderwrite.DmbenefitphoneYYMMBean;
import layout.bean.cunderwrite.DmbenefitphoneYYMMRecord;
import layout.bean.cunderwrite.DmcancelYYMMBean;
import layout.bean.cunderwrite.DmcancelYYMMRecord;
import layout.bean.cunderwrite.DmdeliverYYMMBean;
import layout.bean.cunderwrite.DmdeliverYYMMRecord;
import layout.bean.cunderwrite.DmemailYYMMBean;
import layout.bean.cunderwrite.DmemailYYMMRecord;
import layout.bean.cunderwrite.DmfreelookYYMMBean;
import layout.bean.cunderwrite.DmfreelookYYMMRecord;
import layout.bean.cunderwrite.DmguardianYYMMBean;
import layout.bean.cunderwrite.DmguardianYYMMRecord;
import layout.bean.cunderwrite.DmmedicalYYMMBean;
import layout.bean.cunderwrite.DmmedicalYYMMRecord;
import layout.bean.cunderwrite.DmmessengerYYMMBean;
import layout.bean.cunderwrite.DmmessengerYYMMRecord;
import layout.bean.cunderwrite.DmnbpaymentYYMMBean;
import layout.bean.cunderwrite.DmnbpaymentYYMMRecord;
import layout.bean.cunderwrite.DmnbpremiumYYMMBean;
import layout.bean.cunderwrite.DmnbpremiumYYMMRecord;
import layout.bean.cunderwrite.DmpayerYYMMBean;
import layout.bean.cunderwrite.DmpayerYYMMRecord;
import layout.bean.cunderwrite.DmphoneYYMMBean;
import layout.bean.cunderwrite.DmphoneYYMMRecord;
import layout.bean.cunderwrite.DmremarkYYMMBean;
import layout.bean.cunderwrite.DmremarkYYMMRecord;
import layout.bean.cunderwrite.DmrenewpaYYYYBean;
import layout.bean.cunderwrite.DmrenewpaYYYYRecord;
import layout.bean.cunderwrite.DmriderYYMMBean;
import layout.bean.cunderwrite.DmriderYYMMRecord;
import layout.bean.cunderwrite.DmrnpaymentYYMMBean;
import layout.bean.cunderwrite.DmrnpaymentYYMMRecord;
import layout.bean.cunderwrite.DmrpnoYYMMBean;
import layout.bean.cunderwrite.DmrpnoYYMMRecord;
import layout.bean.cunderwrite.DmspouseYYMMBean;
import layout.bean.cunderwrite.DmspouseYYMMRecord;
import layout.bean.cunderwrite.ErrorloadYYMMBean;
import layout.bean.cunderwrite.ErrorloadYYMMRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;

import utility.support.DateInfo;

public class BuildTransactionFile {
	/**
	 * User context fetched once per instance and handed to DBFactory.buildDBFile for every table
	 * that has to be built.
	 */
	UserInfo user = UserInfo.getInstance();

	/**
	 * Runs the whole job and never returns normally, because every path ends in System.exit. It is
	 * package-private, so it is entered through main.
	 */
	BuildTransactionFile() {
		try {
			Vector vMsg = new Vector();
			// Takes the characters at indices 2 to 5 of DateInfo.sysDate(); for example, a value
			// of "12345678" gives yymm "3456". A sysDate shorter than six characters throws here,
			// and the outer catch turns that into exit status 1 before any table is touched.
			String yymm = DateInfo.sysDate().substring(2,6);
			System.out.println("yymm : " + yymm);
			
			// Each call is independent because buildFile catches its own exceptions into vMsg. The
			// order of calls only sets the order of the printed messages, and every later table is
			// still attempted after an earlier one fails. Each name must keep the name@qualifier
			// form, since buildFile splits it on '@'.
			this.buildFile("dmapplication" + yymm + "@cunderwrite",vMsg,DmapplicationYYMMRecord.getRecord(DmapplicationYYMMBean.newInstance()));
			this.buildFile("dmaddress" + yymm + "@cunderwrite",vMsg,DmaddressYYMMRecord.getRecord(DmaddressYYMMBean.newInstance()));
			this.buildFile("dmphone" + yymm + "@cunderwrite",vMsg,DmphoneYYMMRecord.getRecord(DmphoneYYMMBean.newInstance()));
			this.buildFile("dmbeneficiary"+yymm+"@cunderwrite", vMsg, DmbeneficiaryYYMMRecord.getRecord(DmbeneficiaryYYMMBean.newInstance()));
			this.buildFile("dmspouse" + yymm + "@cunderwrite",vMsg,DmspouseYYMMRecord.getRecord(DmspouseYYMMBean.newInstance()));
			this.buildFile("dmpayer"+yymm+"@cunderwrite",vMsg,DmpayerYYMMRecord.getRecord(DmpayerYYMMBean.newInstance()));
			this.buildFile("dmremark" + yymm + "@cunderwrite",vMsg,DmremarkYYMMRecord.getRecord(DmremarkYYMMBean.newInstance()));
			this.buildFile("dmrider" + yymm + "@cunderwrite",vMsg,DmriderYYMMRecord.getRecord(DmriderYYMMBean.newInstance()));
			this.buildFile("dmaccreturn" + yymm + "@cunderwrite",vMsg,DmaccreturnYYMMRecord.getRecord(DmaccreturnYYMMBean.newInstance()));
			this.buildFile("dmnbpremium" + yymm + "@cunderwrite",vMsg,DmnbpremiumYYMMRecord.getRecord(DmnbpremiumYYMMBean.newInstance()));
			this.buildFile("dmrenewpa" + yymm + "@cunderwrite",vMsg,DmrenewpaYYYYRecord.getRecord(DmrenewpaYYYYBean.newInstance()));
			this.buildFile("dmrpno" + yymm + "@cunderwrite",vMsg,DmrpnoYYMMRecord.getRecord(DmrpnoYYMMBean.newInstance()));
			this.buildFile("dmfreelook" + yymm + "@cunderwrite",vMsg,DmfreelookYYMMRecord.getRecord(DmfreelookYYMMBean.newInstance()));
			this.buildFile("dmcancel"+yymm+"@cunderwrite",vMsg,DmcancelYYMMRecord.getRecord(DmcancelYYMMBean.newInstance()));
			this.buildFile("dmdeliver" + yymm + "@cunderwrite",vMsg,DmdeliverYYMMRecord.getRecord(DmdeliverYYMMBean.newInstance()));
			this.buildFile("dmmedical" + yymm + "@cunderwrite",vMsg,DmmedicalYYMMRecord.getRecord(DmmedicalYYMMBean.newInstance()));
			this.buildFile("dmrnpayment" + yymm + "@cunderwrite",vMsg,DmrnpaymentYYMMRecord.getRecord(DmrnpaymentYYMMBean.newInstance()));
			this.buildFile("dmemail" + yymm + "@cunderwrite",vMsg,DmemailYYMMRecord.getRecord(DmemailYYMMBean.newInstance()));
			this.buildFile("errorload" + yymm + "@cunderwrite",vMsg,ErrorloadYYMMRecord.getRecord(ErrorloadYYMMBean.newInstance()));
			this.buildFile("dmguardian"+yymm+"@cunderwrite", vMsg, DmguardianYYMMRecord.getRecord(DmguardianYYMMBean.newInstance()));
			this.buildFile("dmmessenger"+yymm+"@cunderwrite", vMsg, DmmessengerYYMMRecord.getRecord(DmmessengerYYMMBean.newInstance()));
			this.buildFile("dmnbpayment" + yymm + "@cunderwrite",vMsg,DmnbpaymentYYMMRecord.getRecord(DmnbpaymentYYMMBean.newInstance()));
			
			// yymm with the century prefix 25
			String yyyymm = 25 + yymm;
			// The int 25 is concatenated as text, so yymm "3456" gives yyyymm "253456" and this
			// table is named dmac25345615@cunderwrite, with the day fixed at 15.
			this.buildFile("dmac" + yyyymm + "15" + "@cunderwrite",vMsg,DmacYYYYMMDDRecord.getRecord(DmacYYYYMMDDBean.newInstance()));
			// Appends day 01 to make an eight-character value and asks DateInfo for the last day
			// of that month. The result is used unchanged as the suffix of the second dmac table,
			// which shares the Dmac layout with the first. If this call throws, the outer catch
			// exits with status 1 and the benefit address and phone tables are skipped.
			String lastDate = DateInfo.lastDayOfMonth(yyyymm + "01");
			this.buildFile("dmac" + lastDate + "@cunderwrite",vMsg,DmacYYYYMMDDRecord.getRecord(DmacYYYYMMDDBean.newInstance()));
			this.buildFile("dmbenefitaddress"+yymm+"@cunderwrite", vMsg, DmbenefitaddressYYMMRecord.getRecord(DmbenefitaddressYYMMBean.newInstance()));
			this.buildFile("dmbenefitphone"+yymm+"@cunderwrite", vMsg, DmbenefitphoneYYMMRecord.getRecord(DmbenefitphoneYYMMBean.newInstance()));
			System.out.println("vMsg " + vMsg.size());
			// A non-empty vMsg means at least one table failed to build or raised an exception. In
			// that case each message is printed with its index and the process exits with status
			// 1; otherwise it exits with 0.
			if (vMsg.size()>0) {
				for (int i=0;i<vMsg.size();i++) {
					System.out.println(i + " : " + (String)vMsg.get(i));
				}
				System.exit(1);
			} else {
				System.exit(0);
			}
		} catch (final Exception e) {
			// Reached only for exceptions thrown outside buildFile, such as from DateInfo. Tables
			// built before the failure stay in place and the remaining ones are not attempted.
			System.out.println("Error " + e.getMessage());
			System.exit(1);
		}
	}
	/**
	 * Ensures the table named by fileName exists. It adds at most one message to vMsg on failure
	 * and nothing when the table already exists or is built successfully, so a rerun leaves
	 * existing tables untouched. Although it declares throws Exception, the catch below turns
	 * every Exception into a message; only Errors propagate.
	 */
	public void buildFile(String fileName,Vector vMsg,Record rec) throws Exception{
		try {
			// table[0] is the table name and table[1] the qualifier. A fileName without '@' makes
			// table[1] throw ArrayIndexOutOfBoundsException, which the catch records as a message.
			// Only the existence checks trim the parts; buildDBFile receives them exactly as
			// split.
			String[] table = fileName.split("@");
			boolean exist = DBFactory.isExist(table[0].trim(),table[1].trim());
			System.out.println("fileName : " + fileName + " " + exist);
			if (!exist) {
				DBFactory.buildDBFile(table[0],table[1],user,rec);
				System.out.println("build " + fileName);
				// Checks again instead of relying on buildDBFile returning normally, so a build
				// that creates nothing is still reported.
				exist = DBFactory.isExist(table[0].trim(),table[1].trim());
				if (!exist) {
					// The message is the file name followed by a fixed text passed through M.stou.
					vMsg.addElement(fileName + " " + M.stou("ล้มเหลว"));
				} 
			}
		} catch (Exception e) {
			// A null exception message is concatenated as text, giving for example
			// "name@cunderwrite:null".
			vMsg.addElement(fileName + ":" + e.getMessage());
		}
	}
	/**
	 * Ignores args; the month always comes from the system date.
	 */
	public static void main(String[] args) {
		new BuildTransactionFile();
	}
}
