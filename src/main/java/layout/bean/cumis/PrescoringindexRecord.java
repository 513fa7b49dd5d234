/*
 * Both directions delegate to BeanRecord, naming the layout with a fixed string.
 */
package layout.bean.cumis;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PrescoringindexBean and a Record of prescoringindex@cumis.
public class PrescoringindexRecord {
	public static Record getRecord(PrescoringindexBean bean) {
		return BeanRecord.toRecord(bean, "prescoringindex@cumis");
	}

	/**
	 * The cast throws ClassCastException if BeanRecord.toBean returns an object of another class.
	 */
	public static PrescoringindexBean getPrescoringindexBean(Record record) {
		return (PrescoringindexBean) BeanRecord.toBean(record, PrescoringindexBean.class);
	}
}
