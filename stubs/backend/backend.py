#!/usr/bin/env python3
"""Stand-in for the app's business server (the POST endpoints of com.bradelor.net.NetWorkService)
and its photo store (the PUTs of com.bradelor.commen.oss.OssUtils).

Answers each POST path from a folder of reply files, one JSON file per path (path /user/login is
answered from <replies>/user/login.json); a path with no file answers code 200 with no data.
Prints each request's path and body. A PUT is kept as a file under a temporary folder, at its
path; its file and size are printed and it is answered 200.

    python3 stubs/backend/backend.py <replies-folder> [--port 8080]
"""
import argparse
import os
import tempfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

NO_FILE_REPLY = b'{"code":200,"message":"ok","data":null}'


def make_handler(replies, uploads):
    class Handler(BaseHTTPRequestHandler):
        def do_POST(self):
            body = self.rfile.read(int(self.headers.get('Content-Length') or 0))
            path = self.path.split('?', 1)[0].strip('/')
            print(self.path, body.decode('utf-8', 'replace'), flush=True)
            reply_file = os.path.join(replies, path + '.json')
            if os.path.isfile(reply_file):
                with open(reply_file, 'rb') as f:
                    reply = f.read()
            else:
                reply = NO_FILE_REPLY
            self.send_response(200)
            self.send_header('Content-Type', 'application/json;charset=UTF-8')
            self.send_header('Content-Length', str(len(reply)))
            self.end_headers()
            self.wfile.write(reply)

        def do_PUT(self):
            body = self.rfile.read(int(self.headers.get('Content-Length') or 0))
            path = os.path.normpath(self.path.split('?', 1)[0]).lstrip('/')
            kept = os.path.join(uploads, path.replace('..', '_'))
            os.makedirs(os.path.dirname(kept), exist_ok=True)
            with open(kept, 'wb') as f:
                f.write(body)
            print('PUT', self.path, '->', kept, len(body), 'bytes', flush=True)
            self.send_response(200)
            self.send_header('Content-Length', '0')
            self.end_headers()

        def log_message(self, format, *args):
            pass

    return Handler


def main():
    parser = argparse.ArgumentParser(description='Stand-in for the app server.')
    parser.add_argument('replies', help='folder of reply files, <path>.json per POST path')
    parser.add_argument('--port', type=int, default=8080)
    args = parser.parse_args()
    uploads = tempfile.mkdtemp(prefix='backend-uploads-')
    server = ThreadingHTTPServer(('127.0.0.1', args.port), make_handler(args.replies, uploads))
    print('listening on http://127.0.0.1:%d/ replies from %s, uploads kept in %s'
          % (args.port, args.replies, uploads), flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
