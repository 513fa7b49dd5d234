/*
 * Stateless static helpers: getRecord passes the bean and the layout name
 * glife_process@reinsurance to BeanRecord.toRecord, and getGlife_processBean casts
 * BeanRecord.toBean's result.
 */
package layout.bean.reinsurance;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Glife_processBean and a Record of glife_process@reinsurance.
public class Glife_processRecord {
	public static Record getRecord(Glife_processBean bean) {
		return BeanRecord.toRecord(bean, "glife_process@reinsurance");
	}

	public static Glife_processBean getGlife_processBean(Record record) {
		return (Glife_processBean) BeanRecord.toBean(record, Glife_processBean.class);
	}
}
