/*
 * Static helpers hand a Ulip_mastBean to BeanRecord with the layout name "ulip_mast@reinsurance",
 * and cast BeanRecord's result back to the bean when reading a Record.
 */
package layout.bean.reinsurance;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Ulip_mastBean and a Record of ulip_mast@reinsurance.
public class Ulip_mastRecord {
	public static Record getRecord(Ulip_mastBean bean) {
		return BeanRecord.toRecord(bean, "ulip_mast@reinsurance");
	}

	public static Ulip_mastBean getUlip_mastBean(Record record) {
		return (Ulip_mastBean) BeanRecord.toBean(record, Ulip_mastBean.class);
	}
}
