/*
 * Converts a Glife_alterBean to a Record for the glife_alter@reinsurance layout and back, with
 * BeanRecord doing the work in both directions.
 */
package layout.bean.reinsurance;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Glife_alterBean and a Record of glife_alter@reinsurance.
public class Glife_alterRecord {
	public static Record getRecord(Glife_alterBean bean) {
		return BeanRecord.toRecord(bean, "glife_alter@reinsurance");
	}

	public static Glife_alterBean getGlife_alterBean(Record record) {
		return (Glife_alterBean) BeanRecord.toBean(record, Glife_alterBean.class);
	}
}
