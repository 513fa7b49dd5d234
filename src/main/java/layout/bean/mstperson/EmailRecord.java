package layout.bean.mstperson;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between EmailBean and a Record of email@mstperson.
public class EmailRecord {
	public static Record getRecord(EmailBean bean) {
		return BeanRecord.toRecord(bean, "email@mstperson");
	}

	public static EmailBean getEmailBean(Record record) {
		// The cast holds only if toBean returns an instance of the given class.
		return (EmailBean) BeanRecord.toBean(record, EmailBean.class);
	}
}
