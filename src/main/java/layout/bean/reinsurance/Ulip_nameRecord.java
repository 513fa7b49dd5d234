/*
 * Static helpers hand a Ulip_nameBean to BeanRecord with the layout name "ulip_name@reinsurance",
 * and cast BeanRecord's result back to the bean when reading a Record.
 */
package layout.bean.reinsurance;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Ulip_nameBean and a Record of ulip_name@reinsurance.
public class Ulip_nameRecord {
	public static Record getRecord(Ulip_nameBean bean) {
		return BeanRecord.toRecord(bean, "ulip_name@reinsurance");
	}

	public static Ulip_nameBean getUlip_nameBean(Record record) {
		return (Ulip_nameBean) BeanRecord.toBean(record, Ulip_nameBean.class);
	}
}
