// Replacement of RIPPLESCLOUD-FILE-SERVICE, in memory.
package stubs;

import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Small in-memory replacement of RIPPLESCLOUD-FILE-SERVICE: the paths of 006_client's FileClient.
 * It keeps each uploaded file's bytes and serves them back.
 */
@RestController
public class FileServiceStub {

    private final Store store;

    private final Map<String, byte[]> contents = new ConcurrentHashMap<>();

    public FileServiceStub(Store store) {
        this.store = store;
    }

    @PostMapping("/fileClient/uploadFile")
    public String uploadFile(@RequestBody Map<String, Object> upload) {
        byte[] content = Base64.getDecoder().decode(String.valueOf(upload.remove("content")));
        upload.put("fileSize", content.length);
        upload.put("uploadTime", new Date().getTime());
        String id = store.add("file", upload);
        contents.put(id, content);
        return id;
    }

    @PostMapping("/fileClient/downloadFile")
    public ResponseEntity<byte[]> downloadFile(@RequestParam("fileId") String fileId) {
        Map<String, Object> file = store.get("file", fileId);
        if (file == null) {
            return ResponseEntity.notFound().build();
        }
        return ResponseEntity.ok()
                .contentType(MediaType.parseMediaType((String) file.getOrDefault("contentType", "application/octet-stream")))
                .header(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=\"" + file.get("fileName") + "\"")
                .body(contents.get(fileId));
    }

    @PostMapping("/fileClient/findById")
    public Map<String, Object> findById(@RequestParam("fileId") String fileId) {
        return store.get("file", fileId);
    }

    @PostMapping("/fileClient/list/page")
    public Map<String, Object> findPage(@RequestBody Map<String, Object> pageRequest) {
        return Store.page(store.find("file", Store.condition(pageRequest)), pageRequest);
    }

    @PostMapping("/fileClient/delete")
    public boolean delete(@RequestParam("fileId") String fileId) {
        contents.remove(fileId);
        return store.delete("file", fileId);
    }
}
