/*
 * Stateless static helpers: getRecord passes the bean and the layout name glife_policy@reinsurance
 * to BeanRecord.toRecord, and getGlife_policyBean casts BeanRecord.toBean's result to
 * Glife_policyBean.
 */
package layout.bean.reinsurance;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Glife_policyBean and a Record of glife_policy@reinsurance.
public class Glife_policyRecord {
	public static Record getRecord(Glife_policyBean bean) {
		return BeanRecord.toRecord(bean, "glife_policy@reinsurance");
	}

	public static Glife_policyBean getGlife_policyBean(Record record) {
		return (Glife_policyBean) BeanRecord.toBean(record, Glife_policyBean.class);
	}
}
