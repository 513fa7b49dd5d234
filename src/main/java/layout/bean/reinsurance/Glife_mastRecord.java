/*
 * Static, stateless adapters: getRecord gives BeanRecord.toRecord the layout name
 * glife_mast@reinsurance, and getGlife_mastBean casts BeanRecord.toBean's result to
 * Glife_mastBean.
 */
package layout.bean.reinsurance;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Glife_mastBean and a Record of glife_mast@reinsurance.
public class Glife_mastRecord {
	public static Record getRecord(Glife_mastBean bean) {
		return BeanRecord.toRecord(bean, "glife_mast@reinsurance");
	}

	public static Glife_mastBean getGlife_mastBean(Record record) {
		return (Glife_mastBean) BeanRecord.toBean(record, Glife_mastBean.class);
	}
}
