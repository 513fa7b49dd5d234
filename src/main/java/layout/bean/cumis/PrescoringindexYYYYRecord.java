/*
 * Both directions delegate to BeanRecord, naming the layout with a fixed string.
 */
package layout.bean.cumis;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PrescoringindexYYYYBean and a Record of prescoringindexYYYY@cumis.
public class PrescoringindexYYYYRecord {
	public static Record getRecord(PrescoringindexYYYYBean bean) {
		return BeanRecord.toRecord(bean, "prescoringindexYYYY@cumis");
	}

	/**
	 * The cast throws ClassCastException if BeanRecord.toBean returns an object of another class,
	 * so callers see a failure rather than a wrong bean.
	 */
	public static PrescoringindexYYYYBean getPrescoringindexYYYYBean(Record record) {
		return (PrescoringindexYYYYBean) BeanRecord.toBean(record, PrescoringindexYYYYBean.class);
	}
}
