/*
 * Stateless static helpers: getRecord passes the bean and the layout name glife_reins@reinsurance
 * to BeanRecord.toRecord, and getGlife_reinsBean casts BeanRecord.toBean's result.
 */
package layout.bean.reinsurance;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Glife_reinsBean and a Record of glife_reins@reinsurance.
public class Glife_reinsRecord {
	public static Record getRecord(Glife_reinsBean bean) {
		return BeanRecord.toRecord(bean, "glife_reins@reinsurance");
	}

	public static Glife_reinsBean getGlife_reinsBean(Record record) {
		return (Glife_reinsBean) BeanRecord.toBean(record, Glife_reinsBean.class);
	}
}
