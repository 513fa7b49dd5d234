/*
 * Both directions delegate to BeanRecord, naming the layout with a fixed string.
 */
package layout.bean.cumis;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CasemovementBean and a Record of casemovement@cumis.
public class CasemovementRecord {
	public static Record getRecord(CasemovementBean bean) {
		return BeanRecord.toRecord(bean, "casemovement@cumis");
	}

	/**
	 * The cast throws ClassCastException if BeanRecord.toBean returns an object of another class.
	 */
	public static CasemovementBean getCasemovementBean(Record record) {
		return (CasemovementBean) BeanRecord.toBean(record, CasemovementBean.class);
	}
}
