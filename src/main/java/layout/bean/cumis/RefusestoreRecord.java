/*
 * Both methods delegate to BeanRecord, one passing the refusestore@cumis layout name and the other
 * the RefusestoreBean class; nothing is kept between calls.
 */
package layout.bean.cumis;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between RefusestoreBean and a Record of refusestore@cumis.
public class RefusestoreRecord {
	public static Record getRecord(RefusestoreBean bean) {
		return BeanRecord.toRecord(bean, "refusestore@cumis");
	}

	public static RefusestoreBean getRefusestoreBean(Record record) {
		return (RefusestoreBean) BeanRecord.toBean(record, RefusestoreBean.class);
	}
}
