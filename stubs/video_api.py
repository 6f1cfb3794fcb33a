"""Stand-in for the app's video web API, which these machines can't reach.

Serves GET .../pokemon.php on loopback as {"result": [{"video_id", "video_tital", "video_duration"}, ...]},
built from a data file read anew on each request: one video a line, as  id|duration|title.
Usage: python3 stubs/video_api.py VIDEOS_FILE [PORT]; it prints the address to give the app as parseUri.
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer


class VideoApi(BaseHTTPRequestHandler):
    def do_GET(self):
        if not self.path.split("?")[0].endswith("/pokemon.php"):
            self.send_error(404)
            return
        with open(sys.argv[1], encoding="utf-8") as videos:
            rows = [line.rstrip("\n").split("|", 2) for line in videos if line.strip()]
        body = json.dumps({"result": [{"video_id": video_id, "video_tital": title, "video_duration": duration}
                                      for video_id, duration, title in rows]}).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


server = HTTPServer(("127.0.0.1", int(sys.argv[2]) if len(sys.argv) > 2 else 0), VideoApi)
print("http://127.0.0.1:%d/" % server.server_address[1], flush=True)
server.serve_forever()
