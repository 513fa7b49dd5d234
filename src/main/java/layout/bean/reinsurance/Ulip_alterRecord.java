/*
 * Static helpers hand a Ulip_alterBean to BeanRecord with the layout name
 * "ulip_alter@reinsurance", and cast BeanRecord's result back to the bean when reading a Record.
 */
package layout.bean.reinsurance;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Ulip_alterBean and a Record of ulip_alter@reinsurance.
public class Ulip_alterRecord {
	public static Record getRecord(Ulip_alterBean bean) {
		return BeanRecord.toRecord(bean, "ulip_alter@reinsurance");
	}

	public static Ulip_alterBean getUlip_alterBean(Record record) {
		return (Ulip_alterBean) BeanRecord.toBean(record, Ulip_alterBean.class);
	}
}
