package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ConsultBean and a Record of consult@cunderwrite.
public class ConsultRecord {
	/**
	 * The bean class is paired with its table only by this layout name.
	 */
	public static Record getRecord(ConsultBean bean) {
		return BeanRecord.toRecord(bean, "consult@cunderwrite");
	}

	/**
	 * The cast succeeds only if toBean returns a ConsultBean or null.
	 */
	public static ConsultBean getConsultBean(Record record) {
		return (ConsultBean) BeanRecord.toBean(record, ConsultBean.class);
	}
}
