package rte.bl.underwrite.datarequest;
import layout.bean.cunderwrite.AdrYYMMBean;
import layout.bean.cunderwrite.AdrYYMMRecord;
import layout.bean.cunderwrite.AppinfoYYMMBean;
import layout.bean.cunderwrite.AppinfoYYMMRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.BnfYYMMBean;
import layout.bean.cunderwrite.BnfYYMMRecord;
import layout.bean.cunderwrite.CommentYYMMBean;
import layout.bean.cunderwrite.CommentYYMMRecord;
import layout.bean.cunderwrite.ExtraYYMMBean;
import layout.bean.cunderwrite.ExtraYYMMRecord;
import layout.bean.cunderwrite.HdpdYYMMBean;
import layout.bean.cunderwrite.HdpdYYMMRecord;
import layout.bean.cunderwrite.HealthansYYMMBean;
import layout.bean.cunderwrite.HealthansYYMMRecord;
import layout.bean.cunderwrite.HisYYMMBean;
import layout.bean.cunderwrite.HisYYMMRecord;
import layout.bean.cunderwrite.HivYYMMBean;
import layout.bean.cunderwrite.HivYYMMRecord;
import layout.bean.cunderwrite.HkbnYYMMBean;
import layout.bean.cunderwrite.HkbnYYMMRecord;
import layout.bean.cunderwrite.HpayYYMMBean;
import layout.bean.cunderwrite.HpayYYMMRecord;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.HridYYMMRecord;
import layout.bean.cunderwrite.ImpYYMMBean;
import layout.bean.cunderwrite.ImpYYMMRecord;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.MemoYYMMBean;
import layout.bean.cunderwrite.MemoYYMMRecord;
import layout.bean.cunderwrite.MotherYYMMBean;
import layout.bean.cunderwrite.MotherYYMMRecord;
import layout.bean.cunderwrite.NameYYMMBean;
import layout.bean.cunderwrite.NameYYMMRecord;
import layout.bean.cunderwrite.OrganizeYYMMBean;
import layout.bean.cunderwrite.OrganizeYYMMRecord;
import layout.bean.cunderwrite.PayerYYMMBean;
import layout.bean.cunderwrite.PayerYYMMRecord;
import layout.bean.cunderwrite.PersonYYMMBean;
import layout.bean.cunderwrite.PersonYYMMRecord;
import layout.bean.cunderwrite.PhoneYYMMBean;
import layout.bean.cunderwrite.PhoneYYMMRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.AdrYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppinfoYYMMDAO;
import rte.bl.dataaccess.cunderwrite.ApplnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.BnfYYMMDAO;
import rte.bl.dataaccess.cunderwrite.CommentYYMMDAO;
import rte.bl.dataaccess.cunderwrite.ExtraYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HdpdYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HealthansYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HisYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HivYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HkbnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HpayYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HridYYMMDAO;
import rte.bl.dataaccess.cunderwrite.ImpYYMMDAO;
import rte.bl.dataaccess.cunderwrite.JobYYMMDAO;
import rte.bl.dataaccess.cunderwrite.MemoYYMMDAO;
import rte.bl.dataaccess.cunderwrite.MotherYYMMDAO;
import rte.bl.dataaccess.cunderwrite.NameYYMMDAO;
import rte.bl.dataaccess.cunderwrite.OrganizeYYMMDAO;
import rte.bl.dataaccess.cunderwrite.PayerYYMMDAO;
import rte.bl.dataaccess.cunderwrite.PersonYYMMDAO;
import rte.bl.dataaccess.cunderwrite.PhoneYYMMDAO;
import rte.bl.underwrite.datarequest.internal.SelectAdrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectAppinfoYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectApplnYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectBnfYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectCommentYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectExtraYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHealthansYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHisYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHivYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHkbnYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHpayYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectImpYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectMemoYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectMotherYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNameYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectOrganizeYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPayerYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPersonYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPhoneYYMMCunderwrite;

import utility.cfile.XTempList;

/**
 * Moves one application's underwriting data between monthly periods. Each DAO and select takes the
 * period code as a plain string, so the same table classes serve both the source "7777" and the
 * target period.
 */
public class CunderwriteCenter {
	/**
	 * ----------------------------------------------------------------------------
	 * Moves every record of the given application from period "7777" to the
	 * given period, table by table: each record is inserted into the target
	 * period and then deleted from "7777" by its primary key.
	 * ----------------------------------------------------------------------------
	 */
	public void moveAppFrom7777(UserInfo userInfo, String yymm, String applicationNo) throws Exception {
		// The source period is fixed here, and yymm is used as given for the target. If any insert
		// or delete throws, the exception leaves the method at once. Earlier tables are then
		// already moved, the current table is partly moved, and later tables are untouched in
		// "7777", unless the caller rolls back.
		String fmtime7777 = "7777";
		String fmtime = yymm;
		// Each table uses a pair of DAOs: From is bound to "7777" and To to yymm. Both are built
		// even when the select finds no rows. Every block below repeats the same select, insert
		// and delete steps, and blocks differ only in their bean classes and key fields.
		DAOInterface appln_DAOFrom = new ApplnYYMMDAO(userInfo, fmtime7777);
		DAOInterface appln_DAOTo = new ApplnYYMMDAO(userInfo, fmtime);
		// Rows are selected from "7777" once, before the loop runs. With no rows, first() returns
		// false, so nothing is inserted or deleted for this table.
		XTempList records = new SelectApplnYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			// A new bean-backed template is built for every row, giving getRecord this table's
			// layout. The bean rebuilt from the filled record is what gets written to the target
			// period.
			Record record = records.getRecord(ApplnYYMMRecord.getRecord(ApplnYYMMBean.newInstance()));
			// Insert runs before delete, so a failed insert leaves the row in "7777" and nothing
			// is lost. A delete that fails after a successful insert leaves the row in both
			// periods.
			appln_DAOTo.insert(ApplnYYMMRecord.getApplnYYMMBean(record));
			// The delete key is built from the row just inserted. It must name every primary-key
			// field of the table, using the record's field names. For appln that is applicationNo
			// alone.
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			appln_DAOFrom.delete(key);
		}

		// Later blocks read and write the same way as appln. Only the record and bean classes and
		// the fields added to the delete key change from block to block.
		DAOInterface adr_DAOFrom = new AdrYYMMDAO(userInfo, fmtime7777);
		DAOInterface adr_DAOTo = new AdrYYMMDAO(userInfo, fmtime);
		records = new SelectAdrYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance()));
			adr_DAOTo.insert(AdrYYMMRecord.getAdrYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// Addresses are keyed by applicationNo, addressType and sequence. Taking all three
			// from the current row removes exactly the row just copied.
			key.addKey("addressType", record.get("addressType"));
			key.addKey("sequence", record.get("sequence"));
			adr_DAOFrom.delete(key);
		}

		DAOInterface his_DAOFrom = new HisYYMMDAO(userInfo, fmtime7777);
		DAOInterface his_DAOTo = new HisYYMMDAO(userInfo, fmtime);
		records = new SelectHisYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(HisYYMMRecord.getRecord(HisYYMMBean.newInstance()));
			his_DAOTo.insert(HisYYMMRecord.getHisYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// Here the middle key field is infoType, not type.
			key.addKey("infoType", record.get("infoType"));
			key.addKey("sequence", record.get("sequence"));
			his_DAOFrom.delete(key);
		}

		DAOInterface hrid_DAOFrom = new HridYYMMDAO(userInfo, fmtime7777);
		DAOInterface hrid_DAOTo = new HridYYMMDAO(userInfo, fmtime);
		records = new SelectHridYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(HridYYMMRecord.getRecord(HridYYMMBean.newInstance()));
			hrid_DAOTo.insert(HridYYMMRecord.getHridYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// Rider rows are keyed by riderType within the application.
			key.addKey("riderType", record.get("riderType"));
			hrid_DAOFrom.delete(key);
		}

		DAOInterface phone_DAOFrom = new PhoneYYMMDAO(userInfo, fmtime7777);
		DAOInterface phone_DAOTo = new PhoneYYMMDAO(userInfo, fmtime);
		records = new SelectPhoneYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance()));
			phone_DAOTo.insert(PhoneYYMMRecord.getPhoneYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// The phone key repeats the address fields addressType and sequence, then adds type
			// and phoneSeq. All five are needed to identify one row.
			key.addKey("addressType", record.get("addressType"));
			key.addKey("sequence", record.get("sequence"));
			key.addKey("type", record.get("type"));
			key.addKey("phoneSeq", record.get("phoneSeq"));
			phone_DAOFrom.delete(key);
		}

		DAOInterface bnf_DAOFrom = new BnfYYMMDAO(userInfo, fmtime7777);
		DAOInterface bnf_DAOTo = new BnfYYMMDAO(userInfo, fmtime);
		records = new SelectBnfYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(BnfYYMMRecord.getRecord(BnfYYMMBean.newInstance()));
			bnf_DAOTo.insert(BnfYYMMRecord.getBnfYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// Beneficiaries, payers, names and memos are all keyed by applicationNo and sequence.
			key.addKey("sequence", record.get("sequence"));
			bnf_DAOFrom.delete(key);
		}

		DAOInterface payer_DAOFrom = new PayerYYMMDAO(userInfo, fmtime7777);
		DAOInterface payer_DAOTo = new PayerYYMMDAO(userInfo, fmtime);
		records = new SelectPayerYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(PayerYYMMRecord.getRecord(PayerYYMMBean.newInstance()));
			payer_DAOTo.insert(PayerYYMMRecord.getPayerYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			key.addKey("sequence", record.get("sequence"));
			payer_DAOFrom.delete(key);
		}
		
		DAOInterface person_DAOFrom = new PersonYYMMDAO(userInfo, fmtime7777);
		DAOInterface person_DAOTo = new PersonYYMMDAO(userInfo, fmtime);
		records = new SelectPersonYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(PersonYYMMRecord.getRecord(PersonYYMMBean.newInstance()));
			person_DAOTo.insert(PersonYYMMRecord.getPersonYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// Person, organize and hdpd rows share the key applicationNo, type, sequence, in that
			// order of addKey calls.
			key.addKey("type", record.get("type"));
			key.addKey("sequence", record.get("sequence"));
			person_DAOFrom.delete(key);
		}

		DAOInterface orga_DAOFrom = new OrganizeYYMMDAO(userInfo, fmtime7777);
		DAOInterface orga_DAOTo = new OrganizeYYMMDAO(userInfo, fmtime);
		records = new SelectOrganizeYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(OrganizeYYMMRecord.getRecord(OrganizeYYMMBean.newInstance()));
			orga_DAOTo.insert(OrganizeYYMMRecord.getOrganizeYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			key.addKey("type", record.get("type"));
			key.addKey("sequence", record.get("sequence"));
			orga_DAOFrom.delete(key);
		}
		
		DAOInterface hdpd_DAOFrom = new HdpdYYMMDAO(userInfo, fmtime7777);
		DAOInterface hdpd_DAOTo = new HdpdYYMMDAO(userInfo, fmtime);
		records = new SelectHdpdYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(HdpdYYMMRecord.getRecord(HdpdYYMMBean.newInstance()));
			hdpd_DAOTo.insert(HdpdYYMMRecord.getHdpdYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			key.addKey("type", record.get("type"));
			key.addKey("sequence", record.get("sequence"));
			hdpd_DAOFrom.delete(key);
		}
		
		DAOInterface hkbn_DAOFrom = new HkbnYYMMDAO(userInfo, fmtime7777);
		DAOInterface hkbn_DAOTo = new HkbnYYMMDAO(userInfo, fmtime);
		records = new SelectHkbnYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(HkbnYYMMRecord.getRecord(HkbnYYMMBean.newInstance()));
			hkbn_DAOTo.insert(HkbnYYMMRecord.getHkbnYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			// The key is applicationNo alone, as for appln, hpay, mother and appinfo. The delete
			// therefore targets the application's row as a whole.
			key.addKey("applicationNo", record.get("applicationNo"));
			hkbn_DAOFrom.delete(key);
		}

		DAOInterface hpay_DAOFrom = new HpayYYMMDAO(userInfo, fmtime7777);
		DAOInterface hpay_DAOTo = new HpayYYMMDAO(userInfo, fmtime);
		records = new SelectHpayYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(HpayYYMMRecord.getRecord(HpayYYMMBean.newInstance()));
			hpay_DAOTo.insert(HpayYYMMRecord.getHpayYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			hpay_DAOFrom.delete(key);
		}

		DAOInterface hiv_DAOFrom = new HivYYMMDAO(userInfo, fmtime7777);
		DAOInterface hiv_DAOTo = new HivYYMMDAO(userInfo, fmtime);
		records = new SelectHivYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(HivYYMMRecord.getRecord(HivYYMMBean.newInstance()));
			hiv_DAOTo.insert(HivYYMMRecord.getHivYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// HIV rows are keyed per relation within the application.
			key.addKey("relation", record.get("relation"));
			hiv_DAOFrom.delete(key);
		}
		
		DAOInterface mother_DAOFrom = new MotherYYMMDAO(userInfo, fmtime7777);
		DAOInterface mother_DAOTo = new MotherYYMMDAO(userInfo, fmtime);
		records = new SelectMotherYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(MotherYYMMRecord.getRecord(MotherYYMMBean.newInstance()));
			mother_DAOTo.insert(MotherYYMMRecord.getMotherYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			mother_DAOFrom.delete(key);
		}

		DAOInterface imp_DAOFrom = new ImpYYMMDAO(userInfo, fmtime7777);
		DAOInterface imp_DAOTo = new ImpYYMMDAO(userInfo, fmtime);
		records = new SelectImpYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(ImpYYMMRecord.getRecord(ImpYYMMBean.newInstance()));
			imp_DAOTo.insert(ImpYYMMRecord.getImpYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// Imp rows are keyed by riderSequence, while hrid and extra rows use riderType.
			key.addKey("riderSequence", record.get("riderSequence"));
			imp_DAOFrom.delete(key);
		}

		DAOInterface name_DAOFrom = new NameYYMMDAO(userInfo, fmtime7777);
		DAOInterface name_DAOTo = new NameYYMMDAO(userInfo, fmtime);
		records = new SelectNameYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(NameYYMMRecord.getRecord(NameYYMMBean.newInstance()));
			name_DAOTo.insert(NameYYMMRecord.getnameYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			key.addKey("sequence", record.get("sequence"));
			name_DAOFrom.delete(key);
		}

		DAOInterface memo_DAOFrom = new MemoYYMMDAO(userInfo, fmtime7777);
		DAOInterface memo_DAOTo = new MemoYYMMDAO(userInfo, fmtime);
		records = new SelectMemoYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(MemoYYMMRecord.getRecord(MemoYYMMBean.newInstance()));
			memo_DAOTo.insert(MemoYYMMRecord.getMemoYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			key.addKey("sequence", record.get("sequence"));
			memo_DAOFrom.delete(key);
		}
		
		DAOInterface extra_DAOFrom = new ExtraYYMMDAO(userInfo, fmtime7777);
		DAOInterface extra_DAOTo = new ExtraYYMMDAO(userInfo, fmtime);
		records = new SelectExtraYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(ExtraYYMMRecord.getRecord(ExtraYYMMBean.newInstance()));
			extra_DAOTo.insert(ExtraYYMMRecord.getExtraYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			key.addKey("riderType", record.get("riderType"));
			extra_DAOFrom.delete(key);
		}
		
		DAOInterface job_DAOFrom = new JobYYMMDAO(userInfo, fmtime7777);
		DAOInterface job_DAOTo = new JobYYMMDAO(userInfo, fmtime);
		records = new SelectJobYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(JobYYMMRecord.getRecord(JobYYMMBean.newInstance()));
			job_DAOTo.insert(JobYYMMRecord.getJobYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// Job rows use seqNo, not sequence, as their second key field.
			key.addKey("seqNo", record.get("seqNo"));
			job_DAOFrom.delete(key);
		}
		
		DAOInterface comm_DAOFrom = new CommentYYMMDAO(userInfo, fmtime7777);
		DAOInterface comm_DAOTo = new CommentYYMMDAO(userInfo, fmtime);
		records = new SelectCommentYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(CommentYYMMRecord.getRecord(CommentYYMMBean.newInstance()));
			comm_DAOTo.insert(CommentYYMMRecord.getCommentYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			key.addKey("seqNo", record.get("seqNo"));
			// Comments are keyed down to lineNo, so each line of a comment is copied and deleted
			// as its own row.
			key.addKey("lineNo", record.get("lineNo"));
			comm_DAOFrom.delete(key);
		}
		// Appinfo and health answers are handled last. A failure in any earlier table leaves them
		// still in "7777".
		DAOInterface appinfo_DAOFrom = new AppinfoYYMMDAO(userInfo, fmtime7777);
		DAOInterface appinfo_DAOTo = new AppinfoYYMMDAO(userInfo, fmtime);
		records = new SelectAppinfoYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(AppinfoYYMMRecord.getRecord(AppinfoYYMMBean.newInstance()));
			appinfo_DAOTo.insert(AppinfoYYMMRecord.getAppinfoYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			appinfo_DAOFrom.delete(key);
		}
		DAOInterface healthans_DAOFrom = new HealthansYYMMDAO(userInfo, fmtime7777);
		DAOInterface healthans_DAOTo = new HealthansYYMMDAO(userInfo, fmtime);
		records = new SelectHealthansYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(HealthansYYMMRecord.getRecord(HealthansYYMMBean.newInstance()));
			healthans_DAOTo.insert(HealthansYYMMRecord.getHealthansYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// Health answers are keyed per questionNo, so each answered question moves as a
			// separate row.
			key.addKey("questionNo", record.get("questionNo"));
			healthans_DAOFrom.delete(key);
		}
	}
}
