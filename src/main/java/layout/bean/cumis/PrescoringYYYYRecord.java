/*
 * Both directions delegate to BeanRecord, naming the layout with a fixed string.
 */
package layout.bean.cumis;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PrescoringYYYYBean and a Record of prescoringYYYY@cumis.
public class PrescoringYYYYRecord {
	public static Record getRecord(PrescoringYYYYBean bean) {
		return BeanRecord.toRecord(bean, "prescoringYYYY@cumis");
	}

	/**
	 * The cast fails with ClassCastException if toBean returns an object of another class.
	 */
	public static PrescoringYYYYBean getPrescoringYYYYBean(Record record) {
		return (PrescoringYYYYBean) BeanRecord.toBean(record, PrescoringYYYYBean.class);
	}
}
