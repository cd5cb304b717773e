#!/usr/bin/env python3
"""Stand-in for the app's business server (the POST endpoints of com.bradelor.net.NetWorkService).

Answers each POST path from a folder of reply files, one JSON file per path (path /user/login is
answered from <replies>/user/login.json); a path with no file answers code 200 with no data.
Prints each request's path and body.

    python3 stubs/backend/backend.py <replies-folder> [--port 8080]
"""
import argparse
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

NO_FILE_REPLY = b'{"code":200,"message":"ok","data":null}'


def make_handler(replies):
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

        def log_message(self, format, *args):
            pass

    return Handler


def main():
    parser = argparse.ArgumentParser(description='Stand-in for the app server.')
    parser.add_argument('replies', help='folder of reply files, <path>.json per POST path')
    parser.add_argument('--port', type=int, default=8080)
    args = parser.parse_args()
    server = ThreadingHTTPServer(('127.0.0.1', args.port), make_handler(args.replies))
    print('listening on http://127.0.0.1:%d/ replies from %s' % (args.port, args.replies), flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
