package ad.flow.nativead.sdk.core.crypto;

/**
 * 加解密接口
 * 定义了数据的加密和解密方法
 */
public interface AppContext2 {
    /**
     * 加密数据
     * @param data 需要加密的原始数据
     * @return 加密后的字符串
     */
    String encrypt(String data);

    /**
     * 解密数据
     * @param data 需要解密的加密数据
     * @return 解密后的原始字符串
     */
    String decrypt(String data);
}
