/*
 * Declares the remote calls to the service registered as RIPPLESCLOUD-FILE-SERVICE: Spring Cloud
 * OpenFeign builds a proxy that turns each method call into an HTTP POST and maps the reply back
 * to the return type.
 */
package cn.com.britevel.ripplescloud.user.client;

import cn.com.britevel.ripplescloud.common.base.page.PageRequest;
import cn.com.britevel.ripplescloud.common.base.page.PageResponse;
import cn.com.britevel.ripplescloud.user.vo.FileConditionVo;
import cn.com.britevel.ripplescloud.user.vo.FileInfoVo;
import cn.com.britevel.ripplescloud.user.vo.UploadFileVo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * With no url given, the name is resolved through service discovery, and path prefixes every
 * mapping, so uploading posts to /fileClient/uploadFile.
 */
@FeignClient(name = "RIPPLESCLOUD-FILE-SERVICE", path = "fileClient")
public interface FileClient {

    @RequestMapping(value = "/uploadFile", method = RequestMethod.POST)
    public String uploadFile(@RequestBody UploadFileVo uploadFileVo) throws Exception;

    /**
     * The ResponseEntity carries the remote status and headers along with the raw file bytes.
     */
    @RequestMapping(value = "/downloadFile", method = RequestMethod.POST)
    public ResponseEntity<byte[]> downloadFile(@RequestParam("fileId") String fileId) throws Exception;

    @RequestMapping(value = "/findById", method = RequestMethod.POST)
    public FileInfoVo findById(@RequestParam("fileId") String fileId);

    /**
     * The page request and its filter conditions are serialized together as the JSON body.
     */
    @RequestMapping(value = "/list/page", method = RequestMethod.POST)
    PageResponse<FileInfoVo> findPage(@RequestBody PageRequest<FileConditionVo> pageRequest);

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    boolean delete(@RequestParam("fileId") String fileId);
}
