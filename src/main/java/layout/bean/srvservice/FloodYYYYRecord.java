/*
 * Converts between a FloodYYYYBean and a Record through BeanRecord. The layout name is the literal
 * floodYYYY@srvservice exactly as written here.
 */
package layout.bean.srvservice;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between FloodYYYYBean and a Record of floodYYYY@srvservice.
public class FloodYYYYRecord {
	public static Record getRecord(FloodYYYYBean bean) {
		return BeanRecord.toRecord(bean, "floodYYYY@srvservice");
	}

	public static FloodYYYYBean getFloodYYYYBean(Record record) {
		return (FloodYYYYBean) BeanRecord.toBean(record, FloodYYYYBean.class);
	}
}
