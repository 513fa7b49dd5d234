/*
 * Static converters: getRecord passes the bean and the fixed layout name to BeanRecord.toRecord,
 * and getAlbenfYYYYMMDDBean casts what BeanRecord.toBean returns.
 */
package layout.bean.srvservice;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AlbenfYYYYMMDDBean and a Record of albenfYYYYMMDD@srvservice.
public class AlbenfYYYYMMDDRecord {
	public static Record getRecord(AlbenfYYYYMMDDBean bean) {
		return BeanRecord.toRecord(bean, "albenfYYYYMMDD@srvservice");
	}

	public static AlbenfYYYYMMDDBean getAlbenfYYYYMMDDBean(Record record) {
		return (AlbenfYYYYMMDDBean) BeanRecord.toBean(record, AlbenfYYYYMMDDBean.class);
	}
}
